/*
 * Fixes ApiResponse's type argument to PushBean as a named concrete class.
 */
package app.push;

import com.dradaza.bible.entity.PushBean;

import app.net.ApiResponse;

public class PushBeanStore extends ApiResponse<PushBean> {}
