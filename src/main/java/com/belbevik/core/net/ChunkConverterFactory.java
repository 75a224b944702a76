package com.belbevik.core.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The chunk protocol of the upload server: it answers every chunk but the last with a failure
 * whose msg is a JSON object with a "code" (2 or 3: send the next chunk). Such an answer reaches
 * the call's onFailure as a ChunkAnswer whose toString() is that JSON; every other answer is left
 * to Gson as it is.
 */
public class ChunkConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null hands other types to the next factory, so only ApiResponse<...> answers
        // are checked.
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != ApiResponse.class) {
            return null;
        }
        // Gson parses the body first, so the check below sees the parsed msg.
        Converter<ResponseBody, ApiResponse<?>> gson = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            ApiResponse<?> answer = gson.convert(body);
            // A status-1 answer, or a failure whose msg is not JSON with "code", passes through
            // unchanged.
            if (answer != null && answer.getStatus() != 1 && isChunkAnswer(answer.getMsg())) {
                // Retrofit delivers an IOException thrown by a converter to Callback.onFailure,
                // not onResponse.
                throw new ChunkAnswer(answer.getMsg());
            }
            return answer;
        };
    }

    private static boolean isChunkAnswer(String msg) {
        // Leading spaces are allowed. Text not starting with "{" is never parsed.
        if (msg == null || !msg.trim().startsWith("{")) return false;
        try {
            return new JSONObject(msg).has("code");
        } catch (JSONException e) {
            return false;
        }
    }

    /** A chunk answer delivered as a failure; its text is the server's JSON. */
    public static class ChunkAnswer extends IOException {

        ChunkAnswer(String json) {
            super(json);
        }

        /**
         * Returns the bare JSON, without the class-name prefix Throwable.toString() adds.
         */
        @Override
        public String toString() {
            return getMessage();
        }
    }
}
