/*
 * Uploads a local file to an OBS bucket through one shared client and reports the object URL via a
 * callback. The endpoint comes from a system property, with a local default. Each upload runs on
 * its own new thread, so the callback fires off the caller's thread.
 */
package com.pelvilin.scriptkilluser.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ObsBucket;
import com.obs.services.model.PutObjectResult;

import java.io.File;

public class ObsUploadUtil {

    /**
     * Read once, when the singleton is first built; later changes to the property have no effect.
     */
    String endPoint = System.getProperty("torvavex.obs.address", "http://127.0.0.1:8686/");
    String ak = "YOUR_ACCESS_KEY";
    String sk = "YOUR_SECRET_KEY";
    String bucket_name = "bugu";
    ObsClient obsClient = new ObsClient(ak, sk, endPoint);
    private static ObsUploadUtil obsUploadClient;

    /**
     * Lazily creates the single instance on first call and returns the same object afterwards.
     */
    public static ObsUploadUtil getInatance() {
        if (obsUploadClient == null) {
            obsUploadClient = new ObsUploadUtil();
        }
        return obsUploadClient;
    }

    private void createBucket() {
        try {
            // 创建桶
            ObsBucket bucket = obsClient.createBucket(bucket_name);

            Log.i("CreateBucket", bucket.getRequestId());
        } catch (ObsException e) {
            Log.e("CreateBucket", "Response Code: " + e.getResponseCode());
            Log.e("CreateBucket", "Error Message: " + e.getErrorMessage());

            Log.e("CreateBucket", "Error Code:       " + e.getErrorCode());
            Log.e("CreateBucket", "Request ID:      " + e.getErrorRequestId());
            Log.e("CreateBucket", "Host ID:           " + e.getErrorHostId());
        }
    }

    /**
     * Returns at once, and the result arrives later through callBack on the worker thread.
     */
    public void upLoadSingle(String path, MyCallBack callBack) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A millisecond timestamp prefix keeps repeated uploads of the same file
                        // name from overwriting each other, e.g. "1700000000000a.jpg".
                        String objectName = System.currentTimeMillis() + FileUtils.getFileName(path);
                        PutObjectResult result = obsClient.putObject(bucket_name, objectName, new File(path));
                        callBack.callback(result.getObjectUrl());
                        Log.e("OBS", objectName + " , " + JSONObject.toJSONString(result));
                    } catch (Exception e) {
                        // Any failure, including a missing file or a service error, reports an
                        // empty string.
                        callBack.failed("");
                        e.printStackTrace();
                    }
                }
            }).start();

        } catch (Exception e) {
            // Covers failure to start the thread itself.
            e.printStackTrace();
            callBack.failed("");
        }
    }


}
