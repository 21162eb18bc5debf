/*
 * Describes a POST to /api/register_deeplink/ carrying one int channel_code.
 */
package groupapi;

import app.net.RequestParams;

public class RegisterDeeplinkRequest extends RequestParams {

    public RegisterDeeplinkRequest() {
        super("/api/register_deeplink/", "POST");
    }
    public int channel_code;
}
