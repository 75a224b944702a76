/*
 * Uploads one or more local files to the upload service in chunks of PART_SIZE bytes and publishes
 * the server's results through the static upLoadFileResultData live data. The two public
 * uploadFile methods reset the shared counter and result list, show a progress dialog, work out
 * each file's chunk count and start the private uploadFile at chunk 1 with a fresh UUID per file.
 * That method reads one block with getBlock and sends it as a multipart form with a JSON
 * description. Each successful response appends an UpLoadMediaBody, and once the success count
 * equals the expected file count the list is posted, while failure paths close the dialog and post
 * null. All state is static and shared, so a new call resets the counter and list of any batch
 * still in flight.
 */
package com.belbevik.core.sync;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.view.ProgressDialog;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileBurstUtils {

    /**
     * Chunk size in bytes, 1,048,576 (1024 × 1024); it is used both to slice the file and as the
     * chunkSize form field, even when the last chunk is shorter.
     */
    static int PART_SIZE = 1_048_576;
    /**
     * Receives the finished result list, or null on any failure; allowing null values is what lets
     * the failure paths post null.
     */
    public static UnPeekLiveData<List<UpLoadMediaBody>> upLoadFileResultData = new UnPeekLiveData.Builder<List<UpLoadMediaBody>>()
            .setAllowNullValue(true)
            .create();
    /**
     * Shared by all uploads: each public call creates and shows a new dialog and replaces this
     * reference, and every finishing path closes whichever dialog is current.
     */
    private static ProgressDialog progressDialog;

    /**
     * successCount counts successful responses across all files of one call; both public entry
     * points reset it before starting.
     */
    private static int successCount = 0;

    /**
     * Results collected for one batch; it is cleared at each public entry and posted as this same
     * list instance when the batch completes.
     */
    static List<UpLoadMediaBody> lists = new ArrayList<>();

    /**
     * 多文件上传
     *
     * @param filePath 文件路径集合
     */
    public static void uploadFile(List<String> filePath, Context context) {
        successCount = 0;
        lists.clear();

        if (filePath != null && filePath.size() > 0) {
            progressDialog = ProgressDialog.createDialog(context);
            progressDialog.show();
            // Only files that exist are uploaded, so only they are counted toward the results.
            int existing = 0;
            // Example: for paths [a, b, c] where only a and c exist, existing is 2, so the result
            // is posted after the second successful response.
            for (String s : filePath) if (new File(s).exists()) existing++;
            for (int i = 0; i < filePath.size(); i++) {
                String s = filePath.get(i);
                File file = new File(s);
                if (file.exists()) {
                    // Ceiling division: a 2,500,000-byte file gives 2 full blocks plus a
                    // 402,848-byte remainder, so 3 chunks; a zero-length file gives 0, which the
                    // next line raises to 1.
                    long blockCount = file.length() / PART_SIZE + (file.length() % PART_SIZE > 0 ? 1 : 0);
                    blockCount = Math.max(blockCount, 1);
                    // Each file gets its own UUID, sent in the upload description, and starts at
                    // the 1-based chunk 1.
                    uploadFile(existing, s, file.getName(), file.length(), blockCount, 1, UUID.randomUUID() + "");
                } else {
                    // A missing path dismisses the dialog and shows a toast, but the loop carries
                    // on with the remaining paths.
                    progressDialog.dismiss();
                    ToastUtils.showShort("file not exists");
                }
            }
        } else {
            ToastUtils.showShort("file not exists");
        }
    }

    /**
     * 单文件上传
     *
     * @param filePath 文件路径
     */
    public static void uploadFile(String filePath, Context context) {
        successCount = 0;
        lists.clear();

        File file = new File(filePath);
        if (file.exists()) {
            progressDialog = ProgressDialog.createDialog(context);
            progressDialog.show();
            long blockCount = file.length() / PART_SIZE + (file.length() % PART_SIZE > 0 ? 1 : 0);
            blockCount = Math.max(blockCount, 1);
            // A single file needs exactly one successful response before the result is posted.
            uploadFile(1, filePath, file.getName(), file.length(), blockCount, 1, UUID.randomUUID() + "");
        } else {
            ToastUtils.showShort("file not exists");
        }
    }

    /**
     * number is how many successful responses end the batch, chunk is 1-based and chunks is the
     * total count. Being synchronized on the class, this body never runs at the same time for a
     * call from an entry point and a call from a failure callback.
     */
    private static synchronized void uploadFile(int number, String sLocalPath, String fileName, long size, long chunks, int chunk, String uuid) {
        File mFile = new File(sLocalPath);
        // The cast to long comes before the multiply so large offsets don't overflow int: chunk
        // 3000 gives 2999 × 1,048,576 ≈ 3.14e9, above Integer.MAX_VALUE. Chunk 3 reads from byte
        // 2,097,152.
        byte[] blockContent = getBlock((long) (chunk - 1) * PART_SIZE, mFile, PART_SIZE); // 读取文件内容
        // Reading past the end or an I/O error stops the upload with the toast; null is posted.
        if (null == blockContent) {
            // A zero-length file also ends here, because reading its one forced chunk at offset 0
            // returns -1.
            ToastUtils.showShort("getBlock error");
            progressDialog.close();
            upLoadFileResultData.postValue(null);
            return;
        }
        //封装表单数据
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        // The server gets the total size, the nominal chunk size, the chunk total and a 0-based
        // chunk index, so the third of three chunks is sent as chunk 2.
        multipartBody.addFormDataPart("size", String.valueOf(size))
                .addFormDataPart("chunkSize", String.valueOf(PART_SIZE))
                .addFormDataPart("chunks", String.valueOf(chunks))
                .addFormDataPart("chunk", String.valueOf(chunk - 1))
                .addFormDataPart("type", "file");
        // The block bytes go under the form field file, with the file's own name.
        multipartBody.addFormDataPart("file", fileName, RequestBody.create(MultipartBody.FORM, blockContent));
        String serviceToken = BaseApp.getInstance().getUserEntity().getToken();
        String upLoadBean;

        // The type string from MediaFileUtil decides both the watermark branch here and mediaType
        // in the response handler.
        String fileTypes = MediaFileUtil.getFileTypes(sLocalPath);
        if ("image".equals(fileTypes)) {
            // Only images carry a watermark setting, whose image path is built from the
            // organisation id; other files send the same description without it.
            WaterMark waterMark = new WaterMark();
            waterMark.setPath("https://img.media.example/" + AppUtils.getOrgId() + "/app/watermark.png");
            waterMark.setPosition(9);
            waterMark.setOpacity(1);
            waterMark.setBaseWidth(250);
            waterMark.setMargin(new WaterMark.Margin(0, 0, 40, 40));
            upLoadBean = JSONUtils.toJson(new UpLoadBean("chuangqi", AppUtils.getOrgId(), fileTypes, uuid, waterMark));
        } else {
            upLoadBean = JSONUtils.toJson(new UpLoadBean("chuangqi", AppUtils.getOrgId(), fileTypes, uuid));
        }
        // The call is enqueued, so this method returns at once and the callback below drives the
        // rest of the upload.
        ApiCore.init().requestFileResult(ApiConstance.API_UPLOAD_URL + "cq-app-upload/trans/upload/attach/file", upLoadBean, "chuangqi", serviceToken,
                multipartBody.build()).enqueue(new Callback<ApiResponse<JsonObject>>() {

            @Override
            public void onResponse(Call<ApiResponse<JsonObject>> call, Response<ApiResponse<JsonObject>> response) {
                // A successful response counts toward the batch and records one result. It does
                // not request another chunk, because that happens only from onFailure.
                if (response.isSuccessful() && null != response.body()) {
                    successCount++;
                    JsonObject mFileMsg = response.body().getData();
                    //获取服务器返回的文件url
                    String url = mFileMsg.get("url").getAsString();
                    String coverUrl = "";
                    if (mFileMsg.has("poster")) {
                        coverUrl = mFileMsg.get("poster").getAsString();
                    }
                    int width = mFileMsg.get("width").getAsInt();
                    int height = mFileMsg.get("height").getAsInt();
                    long duration = 0L;
                    if (mFileMsg.has("duration")) {
                        duration = mFileMsg.get("duration").getAsLong();
                    }

                    // 1 图片, 2 视频, 3 音频, 0 其他
                    int mediaType = 0;
                    // Types other than image, audio and video keep mediaType 0.
                    switch (fileTypes) {
                        case "image":
                            mediaType = 1;
                            break;
                        case "audio":
                            mediaType = 3;
                            break;
                        case "video":
                            mediaType = 2;
                            break;
                    }
                    UpLoadMediaBody upLoadMediaBody = new UpLoadMediaBody(mediaType, url);
                    upLoadMediaBody.setVideoImgPreUrl(coverUrl);
                    upLoadMediaBody.setDuration(duration);
                    upLoadMediaBody.setWidth(width);
                    upLoadMediaBody.setHeight(height);

                    lists.add(upLoadMediaBody);

                    // The list is posted only on exact equality: with number 2 it is posted on the
                    // second success, and a later success in the same batch would not post again.
                    if (successCount == number) {
                        progressDialog.close();
                        upLoadFileResultData.postValue(lists);
                    }
                } else {
                    // Any unsuccessful HTTP response closes the dialog and posts null, which the
                    // live data is built to allow.
                    progressDialog.close();
                    upLoadFileResultData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<JsonObject>> call, Throwable t) {
                // The failure text is parsed as JSON. Codes 2 and 3 send the next chunk of the
                // same file with the same UUID and totals, and other codes do nothing further.
                // Text that is not JSON or has no code ends in the catch, which closes the dialog
                // and posts null.
                String errMsg = t.toString(); //error msg
                try {
                    JSONObject jsonObject = new JSONObject(errMsg);
                    int code = jsonObject.getInt("code");
                    switch (code) {
                        case 2:
                        case 3:
                            //继续上传下一块
                            uploadFile(number, sLocalPath, fileName, size, chunks, chunk + 1, uuid);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    progressDialog.close();
                    upLoadFileResultData.postValue(null);
                }
            }
        });
    }

    /**
     * 获取从offset开始, 读取maxLength个字节到指定的数组
     *
     * @param offset    偏移位置
     * @param file      文件
     * @param maxLength 最大长度
     * @return 返回字节数组, 读取失败时为null
     */
    private static byte[] getBlock(long offset, File file, int maxLength) {
        // Allocates a full maxLength buffer and does one read. A full read returns the buffer as
        // is, a short read (for example a 402,848-byte last chunk) is trimmed to the bytes read,
        // and end of file gives null.
        byte[] result = new byte[maxLength];
        // try-with-resources closes the file on every return and on exceptions.
        try (RandomAccessFile accessFile = new RandomAccessFile(file, "r")) {
            accessFile.seek(offset);
            int readSize = accessFile.read(result);
            if (readSize == -1) {
                return null;
            } else if (readSize == maxLength) {
                return result;
            } else {
                byte[] tmpByte = new byte[readSize];
                System.arraycopy(result, 0, tmpByte, 0, readSize);
                return tmpByte;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, which is printed first.
        return null;
    }
}
