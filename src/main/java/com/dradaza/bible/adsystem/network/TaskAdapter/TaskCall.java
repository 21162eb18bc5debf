/*
 * Wraps one Retrofit call and runs it synchronously through run(), keeping the status code,
 * converted body and status message for later reads; before run() they are 0, null and null.
 */
package com.dradaza.bible.adsystem.network.TaskAdapter;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public   final   class TaskCall<T> {
	private int responseCode;
	private String responseContent;
	private T responseData;
    private final Call<T> originalCall;

	public TaskCall(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

	public Request request() {
        return originalCall.request();
    }

	public boolean isCanceled() {
        return originalCall.isCanceled();
    }

	public void cancel() {
        originalCall.cancel();
    }
	public int getResponseCode() {
		return this.responseCode;
	}

	public String getResponseContent() {
		return this.responseContent;
	}

	public T getResponseData() {
		return this.responseData;
	}

	public void run() throws IOException {
		// Lowers the priority of whichever thread calls run, and the priority stays lowered after
		// the call returns.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		Response<T> response = this.originalCall.execute();
		this.responseCode = response.code();
		// Retrofit gives a null body for non-2xx responses, so a 404 leaves responseData null
		// while responseCode is 404.
		this.responseData = response.body();
		this.responseContent = response.message();
	}
}
