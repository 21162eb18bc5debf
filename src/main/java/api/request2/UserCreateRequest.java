/*
 * Request parameters for creating a user through a POST to /api/users/. It carries sign-up fields
 * such as email, password, device id and login type, and its reply is read as a LoginResponse.
 */
package api.request2;

import app.net.RequestParams;

import java.lang.reflect.Type;

import auth.LoginResponse;

public class UserCreateRequest extends RequestParams {
    public String email;
    public String images;
    public String user_name;
    public String password;
    public String remark;
    public String firebase_token;
    public String pid;
    public String device_id;
    public String login_type;

    public UserCreateRequest() {
        super("/api/users/", "POST");
    }

    @Override
    public Type getResponseType() {
        // The request layer reads the reply into this type instead of a generic default.
        return LoginResponse.class;
    }
}
