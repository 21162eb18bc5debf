/*
 * POST request parameters for the path string "/api/mood_feedback//", carrying an int mood_id.
 */
package app.request;

import app.net.RequestParams;

public class MoodFeedbackRequest extends RequestParams {
	public int mood_id;

	public MoodFeedbackRequest() {
		super("/api/mood_feedback//", "POST");
	}
}
