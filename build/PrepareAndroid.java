/*
 * Rebuilds everything a plain Java build needs from an Android project. main runs each step in
 * order and each step feeds the next. It fills a freshly emptied target/src with the listed app
 * sources and the extra source tree. It unpacks the AARs into class folders and patched res
 * folders, collecting the R packages to generate on the way. It then runs aapt once over all res
 * folders so that R lands in target/src. A properties file under test-classes points tests at the
 * manifest and the resource package. Any failing step throws and stops the run, leaving target
 * partly built.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The build's Android step, run by Maven (exec-maven-plugin) in generate-sources:
 * 1. copies the sources named in build/sources.txt, and every stand-in under stubs/java, into target/src
 *    (the only sources the compilers see);
 * 2. unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar and
 *    libs/*.jar into target/classes (test AARs into target/test-classes), its res/ into target/aar/NAME/res
 *    with the three fixes that Debian's aapt v1 needs;
 * 3. runs aapt over src/main/res, every AAR's res and src/main/assets, writing the R of the app and of every
 *    library package (same ids) into target/src and the resource package target/resources.ap_;
 * 4. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and the
 *    resources are.
 * Usage: java build/PrepareAndroid.java BASEDIR AAPT FRAMEWORK_RES_APK
 */
public class PrepareAndroid {

    /** Each library before the libraries it depends on: earlier res win in aapt. Unknown ones come last. */
    static final List<String> ORDER = List.of(
            "BaseRecyclerViewAdapterHelper", "utilcodex", "material", "shimmer", "glide", "gifdecoder",
            "constraintlayout", "viewpager2", "swiperefreshlayout", "coordinatorlayout", "recyclerview",
            "cardview", "media", "appcompat", "appcompat-resources", "firebase-messaging", "play-services-basement", "fragment", "activity", "room-runtime",
            "transition", "drawerlayout", "dynamicanimation", "legacy-support-core-utils", "loader",
            "lifecycle-viewmodel-savedstate", "savedstate", "lifecycle-livedata", "lifecycle-livedata-core",
            "lifecycle-runtime", "lifecycle-viewmodel", "vectordrawable-animated", "vectordrawable",
            "viewpager", "customview", "core");

    /** R packages that the code names although no AAR on the class path has them. */
    static final List<String> EXTRA_R = List.of("me.jessyan.autosize", "com.dradaza.bible.adsystem");

    /**
     * Used only as the android_custom_package value written to the test config.
     */
    static final String APP_PACKAGE = "bible.offline.lite.kjvbible";

    /**
     * Expects exactly three arguments; with fewer it fails with ArrayIndexOutOfBoundsException
     * before anything is deleted. The aapt argument is run as given, by name on the path or by
     * file path.
     */
    public static void main(String[] args) throws Exception {
        // Made absolute so every path handed to aapt and written to the properties file works
        // regardless of the working directory.
        Path base = Path.of(args[0]).toAbsolutePath();
        String aapt = args[1];
        String frameworkRes = args[2];
        Path target = base.resolve("target");
        Path src = target.resolve("src");
        // Emptied first so sources dropped from the list, or from the extra tree, are not compiled
        // from a previous run.
        deleteTree(src);
        Files.createDirectories(src);
        stageSources(base.resolve("src/main/java"), base.resolve("build/sources.txt"), src);
        Path stubs = base.resolve("stubs/java");
        // Copied after the listed sources, so a file at the same relative path replaces the app's
        // copy.
        if (Files.isDirectory(stubs)) {
            copyTree(stubs, src);
        }

        // Compiled classes are made afresh on every build, so none of a file no longer listed stays behind.
        deleteTree(target.resolve("classes"));
        Path classes = Files.createDirectories(target.resolve("classes"));
        // Unlike classes, test-classes is never emptied; files are only added or overwritten
        // there.
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // The returned order decides which AAR's classes overwrite another's in target/classes,
        // and the order of the -S flags, and so which library's resource wins in aapt.
        List<Path> mainAars = listAars(target.resolve("aars/main"));
        List<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toList());
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>(EXTRA_R);
        for (Path aar : mainAars) {
            // The folder is named after the library without its version, e.g. appcompat-1.2.0.aar
            // unpacks to target/aar/appcompat. That folder is emptied and refilled each run.
            Path dir = target.resolve("aar").resolve(stripVersion(aar));
            deleteTree(dir);
            unzip(aar, dir);
            unpackJars(dir, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Patched in place before its path is recorded, so aapt only ever reads the fixed
                // files.
                fixResources(res);
                resDirs.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A library gets an R class only if its R.txt exists and is non-empty; AARs without
            // one add no package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // Skips packages already in EXTRA_R or met earlier, so the colon-joined list names
                // each one once.
                if (!packages.contains(pkg)) {
                    packages.add(pkg);
                }
            }
        }
        // A test AAR whose file name, version included, matches a main AAR is skipped, so its
        // classes exist only in target/classes. Another version of the same library is still
        // unpacked into test-classes.
        for (Path aar : listAars(target.resolve("aars/test"))) {
            if (mainNames.contains(aar.getFileName().toString())) {
                continue;
            }
            // Test AARs unpack under aar-test, so they never overwrite a main AAR's folder, and
            // their res is neither patched nor given to aapt.
            Path dir = target.resolve("aar-test").resolve(stripVersion(aar));
            deleteTree(dir);
            unzip(aar, dir);
            unpackJars(dir, testClasses);
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        // -f overwrites an existing resources.ap_, and -m creates the package folders under the -J
        // directory. --auto-add-overlay lets later -S folders add resources the first lacks. -0
        // mp3 stores mp3 files uncompressed, and -I adds the framework resources to compile
        // against.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-0", "mp3", "-M", manifest.toString(), "-I", frameworkRes, "-J", src.toString(),
                "-F", apk.toString()));
        // The app's own res comes before every library's, giving it the first place.
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        for (String res : resDirs) {
            cmd.addAll(List.of("-S", res));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        // aapt writes the same R, with the same ids, under every package named here. The list is
        // never empty because it always starts with EXTRA_R.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to this process's console through inheritIO. A non-zero exit
        // stops the run before the test config is written.
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Properties config = new Properties();
        config.setProperty("android_merged_manifest", manifest.toString());
        config.setProperty("android_resource_apk", apk.toString());
        config.setProperty("android_custom_package", APP_PACKAGE);
        // Placed under test-classes so it is on the test class path as
        // com/android/tools/test_config.properties.
        Path configFile = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(configFile.getParent());
        try (var out = Files.newOutputStream(configFile)) {
            config.store(out, "written by build/PrepareAndroid.java");
        }
    }

    /** Copies the files matched by the list's globs (a leading '!' leaves files out again). */
    static void stageSources(Path from, Path list, Path to) throws IOException {
        // Blank lines and lines starting with # are skipped. Every other line is a glob matched
        // against the path relative to src/main/java.
        List<PathMatcher> in = new ArrayList<>();
        List<PathMatcher> out = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            boolean exclude = line.startsWith("!");
            PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + (exclude ? line.substring(1) : line));
            (exclude ? out : in).add(matcher);
        }
        // All files are collected first, so the walk is closed before any copying starts.
        List<Path> files;
        try (Stream<Path> walk = Files.walk(from)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            Path rel = from.relativize(file);
            // A file is copied if some include matches and no exclude does, whatever the order of
            // the lines. With no include lines nothing is copied.
            if (in.stream().anyMatch(m -> m.matches(rel)) && out.stream().noneMatch(m -> m.matches(rel))) {
                Path dest = to.resolve(rel.toString());
                // Parent folders are created per file because target/src starts empty.
                Files.createDirectories(dest.getParent());
                Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies every regular file under from to the same relative path under to, overwriting. Empty
     * folders are not reproduced.
     */
    static void copyTree(Path from, Path to) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(from)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            Path dest = to.resolve(from.relativize(file).toString());
            Files.createDirectories(dest.getParent());
            Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * A missing folder yields an empty list, so a build without AARs still runs aapt with only the
     * app's res.
     */
    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".aar"))
                    .sorted(Comparator.comparingInt((Path p) -> {
                        // Listed libraries rank by their position in ORDER, and unlisted ones all
                        // rank ORDER.size(), which is 36. Ties are ordered by full path. For
                        // example glide-4.12.0.aar ranks 4, so it comes before an unlisted
                        // foo-1.0.aar.
                        int i = ORDER.indexOf(stripVersion(p));
                        return i < 0 ? ORDER.size() : i;
                    }).thenComparing(Path::toString))
                    .collect(Collectors.toList());
        }
    }

    static String stripVersion(Path aar) {
        // Cuts from the first dash-digit up to .aar, allowing one dash suffix after the version.
        // appcompat-1.2.0.aar gives appcompat, and fragment-1.3.0-rc01.aar gives fragment.
        // lifecycle-viewmodel-savedstate-2.2.0.aar keeps its inner dashes because no digit follows
        // them. A name with no version match comes back unchanged, .aar included, and so ranks as
        // unlisted.
        return aar.getFileName().toString().replaceFirst("-[0-9][^-]*(-[a-zA-Z0-9]+)?\\.aar$", "");
    }

    static void unpackJars(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) {
            jars.add(aarDir.resolve("classes.jar"));
        }
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> list = Files.list(libs)) {
                list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(jar, into);
        }
    }

    /**
     * Entries under META-INF/ are dropped, so no jar manifests or signatures reach the class
     * folders. So are entries whose normalized path falls outside into, such as ../x.
     */
    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                Path dest = into.resolve(entry.getName()).normalize();
                if (!dest.startsWith(into) || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(dest);
                } else {
                    Files.createDirectories(dest.getParent());
                    // Files.copy reads the stream only to the end of the current entry, after
                    // which getNextEntry moves on.
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Matches a self-closing <id name="..."/> tag and captures the name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * With DOTALL and the reluctant .*?, each declare-styleable block is matched on its own,
     * across lines, without swallowing the blocks after it.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches an <attr> start tag whose name begins with android:. Only these, and only inside a
     * styleable block, lose their format.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    /** The fixes aapt v1 needs in library res: id tags, android: attrs with a format, forward @id references. */
    static void fixResources(Path res) throws IOException {
        // Every .xml file under res is read, and the name of its folder picks which fix applies.
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) {
            files = walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            String fixed;
            // values and every values-* folder get the first two fixes. Layouts, drawables and all
            // other folders get the third.
            if (file.getParent().getFileName().toString().startsWith("values")) {
                // <id name="foo"/> becomes <item type="id" name="foo"/>.
                fixed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher styleables = STYLEABLE.matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (styleables.find()) {
                    // Inside a styleable, <attr name="android:textSize" format="dimension"/>
                    // becomes <attr name="android:textSize"/>. attr tags outside styleable blocks
                    // keep their format.
                    String block = ANDROID_ATTR.matcher(styleables.group())
                            .replaceAll(attr -> Matcher.quoteReplacement(FORMAT.matcher(attr.group()).replaceAll("")));
                    // quoteReplacement keeps any $ or backslash in the XML from being read as a
                    // group reference.
                    styleables.appendReplacement(sb, Matcher.quoteReplacement(block));
                }
                styleables.appendTail(sb);
                fixed = sb.toString();
            } else {
                // Every "@id/ becomes "@+id/, so a reference also declares the id even when it is
                // defined later or elsewhere.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            // Files are written back only when a fix changed them.
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Takes the first package="..." anywhere in the file's text. A manifest without one stops the
     * run.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /**
     * The reverse sort puts each child's longer path before its parent, so every folder is already
     * empty when deleted. A failed delete is rethrown as UncheckedIOException and stops main.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
