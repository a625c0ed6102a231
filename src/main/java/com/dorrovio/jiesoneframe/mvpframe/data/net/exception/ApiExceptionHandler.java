/*
 * Turns any Throwable from a network call into an ApiException2 whose code and Chinese display
 * message depend on the exception type. HTTP errors become 1003, and a ServerException keeps its
 * own code and message. Parsing errors become 1001, connection, host and peer-verification
 * failures become 1002, and anything else becomes 1000.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiExceptionHandler {


    /**
     * The first matching instanceof branch decides the result, and every branch wraps the original
     * throwable as the cause. For example, a JsonSyntaxException reaches the parse branch and
     * yields code 1001.
     */
    public static ApiException2 handleException(Throwable e) {

        ApiException2 ex;

        // Every input is printed to standard error before it is mapped, whichever branch it takes.
        e.printStackTrace();

        if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;

            ex = new ApiException2(e, 1003);

            httpException.code();

            ex.setDisplayMessage("数据请求失败");

            return ex;

        } else if (e instanceof ServerException) {

            ServerException e1 = (ServerException) e;

            // Both the code and the message are copied from the server error, so callers see what
            // the server reported.
            ex = new ApiException2(e1, e1.getCode());

            ex.setDisplayMessage(e1.getMessage());

            return ex;

        }else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ClassCastException

                || e instanceof ParseException || e instanceof IllegalStateException || e instanceof JsonSyntaxException){

            // IllegalStateException and ClassCastException are grouped with the parse errors, so
            // these reach callers as 1001 whatever their source.
            ex = new ApiException2(e, 1001);

            ex.setDisplayMessage("解析错误");

            return ex;

        }else if (e instanceof ConnectException || e instanceof UnknownHostException ||  e instanceof SSLPeerUnverifiedException) {

            ex = new ApiException2(e, 1002);

            ex.setDisplayMessage("网络连接失败，请打开网络");

            return ex;

        } else {

            ex = new ApiException2(e, 1000);

            ex.setDisplayMessage("未知错误");

            return ex;

        }

    }


}
