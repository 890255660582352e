/*
 * Turns raw response strings from ApiClient into ListResponse or DataResponse values inside the
 * Observable chain. In both parsers, any "status" other than 200 becomes a RequestException
 * carrying the message and code. Otherwise the payload is decoded by ResponseDataDecoder and
 * parsed with JsonUtils. A malformed body makes new JSONObject throw, and flatMap passes that on
 * as an error.
 */
package com.garvavio.mobile.http;

import com.garvavio.mobile.http.bean.DataResponse;
import com.garvavio.mobile.http.bean.ListResponse;
import com.garvavio.mobile.utils.ResponseDataDecoder;
import com.melnozo.utils.JsonUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

public class ResponseParser {

    public static <T> Observable<ListResponse<T>> parseList(Observable<String> observable, Class<T> tClass) {

        return observable.flatMap(s -> {
            JSONObject jsonObject = new JSONObject(s);

            ListResponse<T> listResponse = new ListResponse<>();
            String message = jsonObject.optString("message");
            String dataJson = null;

            // responses carrying a status code wrap their payload in "data"
            if (jsonObject.has("status")) {
                // For example, {"status":500,"message":"busy"} yields RequestException("busy",
                // 500). A non-numeric status such as "ok" reads as 0 and fails the same way.
                int statusCode = jsonObject.optInt("status");

                if (statusCode != 200) {
                    return Observable.error(new RequestException(message, statusCode));
                }
                dataJson = ResponseDataDecoder.decode(jsonObject.optString("data", null));
            } else {
                // Bodies without "status" take a paged shape: "total" becomes the count, and
                // "rows", when present, becomes the list payload. Without "rows", dataJson stays
                // null.
                listResponse.setTotal(jsonObject.optInt("total"));
                if (jsonObject.has("rows")) {
                    dataJson = ResponseDataDecoder.decode(jsonObject.getString("rows"));
                }
            }

            listResponse.setData(JsonUtils.parseArray(dataJson, tClass));
            return ResponseParser.toObservable(listResponse);
        });

    }

    private static <T> Observable<T> toObservable(T data) {
        return Observable.create(new ValueOnSubscribe(data));
    }

    public static <T> Observable<DataResponse<T>> parseBean(Observable<String> observable, Class<T> tClass) {
        return observable.flatMap(s -> {
            JSONObject jsonObject = new JSONObject(s);

            String message = jsonObject.optString("message");
            String dataJson;
            // responses carrying a status code wrap their payload in "data"
            if (jsonObject.has("status")) {
                int statusCode = jsonObject.optInt("status");
                if (statusCode != 200) {
                    return Observable.error(new RequestException(message, statusCode));
                }
                dataJson = ResponseDataDecoder.decode(jsonObject.optString("data", null));
            } else {
                // Without a status envelope, the whole body is the object itself and skips the
                // decoder.
                dataJson = s;
            }

            DataResponse<T> dataResponse = new DataResponse<>();
            dataResponse.setMessage(message);
            // When tClass is String, the decoded text is returned unparsed.
            dataResponse.setData(tClass == String.class ? (T) dataJson : JsonUtils.parseObject(dataJson, tClass));
            return ResponseParser.toObservable(dataResponse);
        });
    }
}
