// Stand-in for the Facebook SDK's ShareContent (not served by any registry here).
package com.facebook.share.model;

public abstract class ShareContent {
}
