/*
 * Lazily builds one shared Retrofit client that posts protobuf CmdSignPb messages to /api/app and
 * returns the replies as RxJava Observables. connect creates the instance once using
 * double-checked locking on a volatile field. send then delegates to the Retrofit-generated
 * IService proxy, so connect must have run before any send.
 */
package com.x16.coe.fsc.net.retrofit;

import com.x16.coe.fsc.net.IConnector;
import com.x16.coe.fsc.net.netty.NettyConnector;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class RetrofitConnector implements IConnector {
	/**
	 * Connect timeout in seconds, so 100 gives the OkHttp client 100 seconds to open a connection;
	 * other timeouts keep their OkHttp defaults.
	 */
	private static final int DEFAULT_TIMEOUT = 100;

	private Retrofit retrofit;
	private IService service;

	/**
	 * volatile so a thread that reads it outside the lock sees a fully built instance with
	 * retrofit and service already set.
	 */
	private static volatile RetrofitConnector connector;

	/**
	 * Only the first successful call's baseUrl is used; every later call returns the existing
	 * instance and ignores its argument.
	 */
	public static RetrofitConnector connect(String baseUrl) {
		if (connector == null) {
			synchronized (NettyConnector.class) {
				if (connector == null) {
					RetrofitConnector instance = new RetrofitConnector();
					OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
					httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
					instance.retrofit = new Retrofit.Builder()
							.baseUrl(baseUrl)
							.client(httpClientBuilder.build())
							.addConverterFactory(ProtoConverterFactory.create())
							.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
							.build();
					instance.service = instance.retrofit.create(IService.class);
					// Assigned only after service is set, so the unlocked null check can never
					// return a half-built connector.
					connector = instance;
				}
			}
		}
		return connector;
	}

	interface IService {

		@Headers("Content-Type: application/x-protobuf")
		@POST("/api/app")
		Observable<CmdSignProtos.CmdSignPb> send(@Body CmdSignProtos.CmdSignPb cmdSignPb);
	}

	private RetrofitConnector() {
	}

	@Override
	public boolean isConnected() {
		return true;
	}

	@Override
	public Observable send(CmdSignProtos.CmdSignPb cmdSignPb) {
		// The request goes out when the returned Observable is subscribed, not when send returns.
		return service.send(cmdSignPb);
	}
}
