/*
 * Starts an image upload as soon as it is constructed. upload checks that the file exists, puts it
 * in RequestParams under the key file and posts it asynchronously through HttpHelper to the
 * forum's uploadImage.php. UploadResponseHandler gets this object as its owner: it reads context
 * and uploadType and creates and cancels progressDialog on it.
 */
package cn.evmerix.bsw.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import cn.evmerix.bsw.net.HttpHelper;

public class ImageUploader {

    private String filePath;
    /**
     * Read by UploadResponseHandler on success to pick which broadcast to send (values 1 to 5).
     */
    int uploadType;
    Context context;
    Map extraFields = new HashMap();
    ProgressDialog progressDialog;

    public ImageUploader(String fPath, Context appContext, int type){
        context = appContext;
        filePath = fPath;
        uploadType = type;
        // upload runs last, after every field is set, because the response handler reads them.
        upload();
    }
    private void upload(){
        String url = "http://forum.example/source/plugin/mobile/bbs/uploadImage.php";
        File file = new File(filePath);
        // For a missing file the method shows a toast and returns, so no request is sent and no
        // dialog appears.
        if(!file.exists()){
            ToastUtil.showToast("无法加载该图片",context);
            return;
        }
        RequestParams params = new RequestParams();
        try {
            // A file that can't be opened shows the same toast as a missing one and sends no request.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            Log.v("BswImageUpload",e.toString());
            e.printStackTrace();
            ToastUtil.showToast("无法加载该图片",context);
            return;
        }
        HttpHelper.post(url, params, new UploadResponseHandler(this));
    }
}
