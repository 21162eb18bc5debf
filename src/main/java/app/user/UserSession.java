/*
 * API response typed to UserInfo that also carries a session token.
 */
package app.user;

import com.dradaza.bible.entity.UserInfo;

import app.net.ApiResponse;

public class UserSession extends ApiResponse<UserInfo> {

	private String token;

	public String getToken() {
		return token;
	}

}
