/*
 * Retrofit interface that posts a raw byte array as a protobuf body to /api/app and emits the
 * reply as an Observable of T.
 */
package com.x16.coe.fsc.net.retrofit;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IRetrofitPbService<T> {

	@Headers({"Content-Type: application/x-protobuf"})
	@POST("/api/app")
	Observable<T> send(@Body byte[] t);
}
