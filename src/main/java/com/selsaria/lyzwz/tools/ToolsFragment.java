/*
 * Builds the tools tab as two three-column grids of feature tiles, where each tile's list position
 * picks the activity or flow to start. The video tiles check record-audio and storage permission,
 * let the user pick one video and pass its path as "videoPath". The picture tile lets the user
 * crop one image; getAuth then fetches an OCR token, and recognizePicture sends the image and
 * opens WordToAudioActivity with the text as "ocr". The network helpers run on plain threads and
 * hand results back through MutableLiveData observed with this fragment as owner. isVip decides
 * whether ivOpenView shows whenever the page resumes or becomes visible.
 */
package com.selsaria.lyzwz.tools;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_cut.AudioCutActivity;
import com.selsaria.lyzwz.audio_merge.AudioMergeActivity;
import com.selsaria.lyzwz.audio_trans.AudioTransActivity;
import com.selsaria.lyzwz.audio_type_trans.AudioTypeTransActivity;
import com.selsaria.lyzwz.base.BaseFragment;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.HomeItemBean;
import com.selsaria.lyzwz.data.OcrResultBean;
import com.selsaria.lyzwz.databinding.FragmentToolsBinding;
import com.selsaria.lyzwz.home.HomeItemAdapter;
import com.selsaria.lyzwz.url_to_word.UrlToWordActivity;
import com.selsaria.lyzwz.utils.GlideEngine;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.baidu_ocr.Base64Util;
import com.selsaria.lyzwz.utils.baidu_ocr.FileUtil;
import com.selsaria.lyzwz.utils.baidu_ocr.HttpUtil;
import com.selsaria.lyzwz.video_to_audio.VideoToAudioActivity;
import com.selsaria.lyzwz.video_to_word.VideoToWordActivity;
import com.selsaria.lyzwz.word_to_audio.WordToAudioActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class ToolsFragment extends BaseFragment<ToolsVM, FragmentToolsBinding> {

    /**
     * Takes no arguments; each call returns a new fragment.
     */
    public static ToolsFragment getInstance() {
        return new ToolsFragment();
    }

    @Override
    public void initImmersionBar() {
        dealCommonBase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the view follows a VIP state that changed while another
        // screen was in front.
        if (isVip) {
            binding.ivOpenView.setVisibility(View.GONE);
        } else {
            binding.ivOpenView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The view model is bound before the grids are filled.
        binding.setVm(viewModel);
        initHotAdapter();
        initToolsAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeats the onResume toggle for pagers that report visibility through this hint without
        // resuming the fragment.
        if (isVip) {
            binding.ivOpenView.setVisibility(View.GONE);
        } else {
            binding.ivOpenView.setVisibility(View.VISIBLE);
        }

    }

    private void initHotAdapter() {
        // List order is the contract for the click switch below: index 0 is video to text and
        // index 5 is voice translation.
        List<HomeItemBean> beans = new ArrayList<>();
        beans.add(new HomeItemBean(R.mipmap.icon_jgq_sp_zwz, "视频转文字", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_jgq_wz_zyy, "文字转语音", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_jgq_sp_zyy, "视频转语音", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_tool_lj_zwz, "链接转文字", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_tool_tp_zwz, "图片转文字", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_jgq_yyfy, "语音翻译", R.color.colorTextMain));
        // Three columns lay the six tiles out as two rows.
        binding.rvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        binding.rvHot.setAdapter(homeItemAdapter);
        homeItemAdapter.setNewInstance(beans);
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Case numbers must stay in step with the order of beans in the list above;
                // inserting a tile there shifts every later case.
                switch (position) {
                    case 0:
                        // Both permissions must be granted before the picker opens; otherwise only
                        // the toast is shown.
                        PermissonUtil.checkPermission(getActivity(), new PermissionListener() {
                            @Override
                            public void havePermission() {
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .maxSelectNum(1)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .isPreviewImage(true)
                                        .isCamera(false)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Single selection with maxSelectNum 1 leaves one
                                                // item. Below API 29 its path is used. From 29 on,
                                                // getAndroidQToPath is used, falling back to
                                                // getRealPath when it is null.
                                                String path = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath();

                                                // The receiving activity reads the chosen file from
                                                // the "videoPath" extra.
                                                Intent intent = new Intent(getContext(), VideoToWordActivity.class);
                                                intent.putExtra("videoPath", path);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtil.showLong(getContext(), "视频转文字需要麦克风权限和存储权限");
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), WordToAudioActivity.class));
                        break;
                    case 2:
                        PermissonUtil.checkPermission(getActivity(), new PermissionListener() {
                            @Override
                            public void havePermission() {
                                // Same pick flow as case 0; only the target activity differs.
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .maxSelectNum(1)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .isPreviewImage(true)
                                        .isCamera(false)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                String path = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath();
                                                Intent intent = new Intent(getContext(), VideoToAudioActivity.class);
                                                intent.putExtra("videoPath", path);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtil.showLong(getContext(), "视频转语音需要麦克风权限和存储权限");
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), UrlToWordActivity.class));
                        break;
                    case 4:
                        // Unlike the video tiles, this flow opens the picker without a permission
                        // check.
                        pictureToWord();
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), AudioTransActivity.class));
                        break;
                }
            }
        });
    }

    private void pictureToWord() {
        // Crop is enabled with a free-form frame that can be dragged and rotated before the choice
        // is confirmed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .rotateEnabled(true)
                .isDragFrame(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same API-level path choice as the video pickers.
                        String path = Build.VERSION.SDK_INT < 29 ? result.get(0).getPath() : result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath();

                        // Hands the chosen path to the token-then-recognize chain.
                        getAuth(path);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Two network steps in sequence: fetch a token, then run recognition with it. The loading
     * dialog opened here is hidden when the token request fails, else in recognizePicture when its
     * request ends.
     */
    private void getAuth(String filePath) {
        // Shown before the token request so the whole two-step wait is covered.
        loadingDialog.show();
        // Each pick creates a new LiveData that receives exactly one value, so this observer runs
        // once per pick while the fragment's lifecycle is active.
        getAuth(Cons.baiduOcrAPPKEY, Cons.baiduOcrSECRET).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // Null is how the token helper reports any failure, network or parsing.
                if (token == null) {
                    loadingDialog.hide();
                    ToastUtil.showLong(getContext(), "识别失败，请检查网络");
                    return;
                }
                recognizePicture(filePath, token);
            }
        });
    }

    private void recognizePicture(String filePath, String token) {
        // Same single-value LiveData pattern as the token step; the observer decides between toast
        // and navigation.
        accurateBasic(filePath, token).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String words) {
                loadingDialog.hide();
                // An empty string means the response held no word entries, null that the request
                // failed or the response was an error.
                if (TextUtils.isEmpty(words)) {
                    ToastUtil.showLong(getContext(), "未识别到文字，请重试");
                } else {
                    Intent intent = new Intent(getContext(), WordToAudioActivity.class);
                    intent.putExtra("ocr", words);
                    startActivity(intent);
                }
            }
        });
    }

    private MutableLiveData<String> accurateBasic(final String filePath, String token) {
        // Returned at once, empty; the worker thread fills it later with postValue because
        // setValue is only allowed on the main thread.
        MutableLiveData<String> result = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The whole file is read into memory, Base64-encoded, then URL-encoded because
                    // it travels as a form field; for example a '+' in the Base64 text becomes
                    // %2B.
                    byte[] imgData = FileUtil.readFileByBytes(filePath);
                    String imgStr = Base64Util.encode(imgData);
                    String imgParam = URLEncoder.encode(imgStr, "UTF-8");

                    String param = "image=" + imgParam;
                    // Posts the form to the accurate_basic OCR endpoint together with the token
                    // from the first step.
                    String resultStr = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", token, param);
                    StringBuffer stringBuffer = new StringBuffer();
                    OcrResultBean ocrResultBean = new Gson().fromJson(resultStr, OcrResultBean.class);
                    // Each recognized line is followed by a newline, so entries "Hello" and
                    // "World" yield "Hello\nWorld\n".
                    for (OcrResultBean.WordsResult wordsResult : ocrResultBean.getWordsResult()) {
                        stringBuffer.append(wordsResult.getWords());
                        stringBuffer.append("\n");
                    }
                    result.postValue(stringBuffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from file reading through JSON parsing, ends as null for the
                    // observer.
                    result.postValue(null);
                }
            }
        }).start();
        return result;
    }

    /**
     * Requests a client-credentials token, with ak as client_id and sk as client_secret, and posts
     * the "access_token" field from the JSON reply, or null when the request fails. Every call
     * fetches a new token on its own thread.
     */
    private MutableLiveData<String> getAuth(final String ak, final String sk) {
        MutableLiveData<String> token = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tokenUrl = "https://aip.baidubce.com/oauth/2.0/token";
                // ak and sk are appended to the query string as they are, without URL encoding.
                tokenUrl = tokenUrl + "?grant_type=client_credentials&client_id=" + ak + "&client_secret=" + sk;
                HttpURLConnection connection = null;
                try {
                    URL realUrl = new URL(tokenUrl);
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // Response headers are only printed to standard error; nothing below depends
                    // on them.
                    Map<String, List<String>> map = connection.getHeaderFields();
                    for (String key : map.keySet()) {
                        System.err.println(key + "--->" + map.get(key));
                    }
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String result = "";
                    String line;
                    // Lines are joined without separators, which does not affect the JSON parse.
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the reply lacks "access_token", such as
                    // an error reply, and the catch turns that into null.
                    String access_token = jsonObject.getString("access_token");
                    token.postValue(access_token);
                } catch (Exception e) {
                    token.postValue(null);
                } finally {
                    // Closes the response stream and the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
        return token;
    }

    private void initToolsAdapter() {
        // Positions 0 to 2 here map to format conversion, merge and cut in the click switch below.
        List<HomeItemBean> beans = new ArrayList<>();
        beans.add(new HomeItemBean(R.mipmap.icon_tool_gszh, "音频格式转换", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_tool_yphb, "音频合并", R.color.colorTextMain));
        beans.add(new HomeItemBean(R.mipmap.icon_jgq_sp_zyy, "音频裁剪", R.color.colorTextMain));
        // Three columns hold all three tools in one row.
        binding.rvTools.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        binding.rvTools.setAdapter(homeItemAdapter);
        homeItemAdapter.setNewInstance(beans);
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // As in the hot grid, case numbers must follow the order of beans above.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), AudioTypeTransActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), AudioMergeActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), AudioCutActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        // Layout inflated into the FragmentToolsBinding used throughout this class.
        return R.layout.fragment_tools;
    }
}
