/*
 * Uploads one JPEG image as Base64 text inside a JSON-body POST. The user's guid and token are
 * sent both as headers and as arguments, and the stored image path is read back.
 */
package com.prinorio.cooperate.request;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.library.request.Result;

public class ImageUploadRequest extends PostJsonResultRequest<ImageUploadRequest.ImageUploadResult> {
    private static final String IMAGE_UPLOAD = "v/util/fileUpload";

    /**
     * @param data          image bytes
     * @param oldUrl        url of the image being replaced, may be empty
     * @param listener      监听
     * @param errorListener 监听错误
     */
    public ImageUploadRequest(byte[] data, String oldUrl, Response.Listener<ImageUploadResult> listener,
                              Response.ErrorListener errorListener) {
        super(IMAGE_UPLOAD, listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        putBase64Data(data);
        mRequestArgs.put("imageFormat", "jpeg");
        // Omitted entirely when null or empty, so no oldUrl key is sent.
        if (!TextUtils.isEmpty(oldUrl)) {
            mRequestArgs.put("oldUrl", oldUrl);
        }

        // Allows three attempts in total. After each failure Volley adds timeout times multiplier,
        // so with a multiplier of 1 the timeouts run 15000, 30000 and 60000 ms.
        setRetryPolicy(new DefaultRetryPolicy(15000, 2, 1f));
    }

    private void putBase64Data(byte[] data) {
        // This is the raw byte count, not the encoded length: 3000 bytes are sent as "3000", while
        // the Base64 text is 4000 characters plus the line breaks that Base64.DEFAULT inserts.
        mRequestArgs.put("byteSize", String.valueOf(data.length));
        String str = Base64.encodeToString(data, Base64.DEFAULT);
        mRequestArgs.put("imageBuffer", str);
    }

    @Override
    protected Response<ImageUploadResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, ImageUploadResult.class);
    }

    public static class ImageUploadResult extends Result {
        public String data;//返回图片路径
    }
}
