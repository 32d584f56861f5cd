/*
 * Refreshes the two server host/port pairs in Constants from the configured SD_URL. req does a
 * blocking HTTP GET, parses a body of the form "host:port-host:port", and then dispatches SD_GET
 * whether or not the lookup worked, so listeners can go on in either case. resp does nothing.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.Constants;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 获取服务器
 */
public class FscServerGetCmd extends ARsCmd {

    @Override
    public void req() {
        //1. 更新ip
        if (!"".equals(Constants.SD_URL)) {
            // result stays empty unless the GET returns status 200, and an empty result skips the
            // parsing below.
            String result = "";
            HttpClient httpClient = null;
            try {
                HttpGet httpGet = new HttpGet(Constants.SD_URL);
                HttpParams httpParameters = new BasicHttpParams();
                // A 5 s connect timeout and a 10 s socket read timeout cap how long req can block
                // the calling thread.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                HttpConnectionParams.setSoTimeout(httpParameters, 10000);
                httpClient = new DefaultHttpClient(httpParameters);
                HttpResponse response = httpClient.execute(httpGet);
                if (response.getStatusLine().getStatusCode() == 200) {
                    result = EntityUtils.toString(response.getEntity(), "UTF-8");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (httpClient != null) {
                    // Shutting down the connection manager in finally releases the client's
                    // connections on every path, including after an exception.
                    httpClient.getConnectionManager().shutdown();
                }
            }
            if (result != null && !"".equals(result)) {
                //格式: host:port-host:port
                String[] split = result.split("-");
                // Only exactly two pairs are applied, e.g. "a:1-b:2", so the inner length > 1
                // check always holds. A missing or non-numeric port is caught and logged, and the
                // values not yet applied keep their old ones.
                try {
                if (split.length == 2) {
                    // For "a:1-b:2", the first pair sets SERVER_FIRST to "a" and SERVER_FIRST_PORT
                    // to 1, and the second sets SERVER_SECOND to "b" and SERVER_SECOND_PORT to 2.
                    String[] serverPort = split[0].split(":");
                    Constants.SERVER_FIRST = serverPort[0];
                    Constants.SERVER_FIRST_PORT = Integer.valueOf(serverPort[1]);
                    if (split.length > 1) {
                        serverPort = split[1].split(":");
                        Constants.SERVER_SECOND = serverPort[0];
                        Constants.SERVER_SECOND_PORT = Integer.valueOf(serverPort[1]);
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //2. 发送更新ip的消息
        super.dispatchMsg("SD_GET");
    }

    @Override
    public void resp(CmdSign sign) {
    }

    @Override
    public String getCmdCode() {
        return "ERROR_POST";
    }
}
