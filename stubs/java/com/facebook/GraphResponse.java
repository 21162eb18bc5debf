// Stand-in for the Facebook SDK's GraphResponse (not served by any registry here).
package com.facebook;

public final class GraphResponse {
    GraphResponse() {
    }
}
