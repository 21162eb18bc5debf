/*
 * Hostname verifier that returns whatever the platform's default HttpsURLConnection verifier
 * decides for the host and session; HttpClient installs it on the shared OkHttp client.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Uses the platform's default hostname check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
