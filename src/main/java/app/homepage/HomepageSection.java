/*
 * Holds a section's name and version behind read-only getters; the three constants name the plan,
 * audio and devotion sections.
 */
package app.homepage;

/**
 * Configuration of a section on the home page.
 */
public class HomepageSection {
    private int _id;

    public static final String NAME_PLAN = "homepage_plan";
    public static final String NAME_AUDIO = "homepage_audio";
    public static final String NAME_DEVOTION = "homepage_devotion";

    private String name;
    private int version;

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
