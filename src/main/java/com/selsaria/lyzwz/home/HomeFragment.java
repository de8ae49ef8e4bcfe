/*
 * Builds the home screen from three parts: a banner of image URLs supplied by HomeVM, a four-tile
 * tool grid, and a list of saved scripts read from DataHelper. The script list is rebuilt in place
 * on resume, when the fragment is shown again, and after a rename or delete. Most tiles open an
 * activity directly. Picture-to-text picks and crops an image, fetches an access token, posts the
 * image to an OCR endpoint and hands the joined text to WordToAudioActivity. Both network steps
 * run on plain threads and report back through a new MutableLiveData that is observed on the main
 * thread, so recognition starts only after a token arrives.
 */
package com.selsaria.lyzwz.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealActivity;
import com.selsaria.lyzwz.audio_to_word.AudioToWordActivity;
import com.selsaria.lyzwz.audio_trans.AudioTransActivity;
import com.selsaria.lyzwz.base.BaseFragment;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.HomeItemBean;
import com.selsaria.lyzwz.data.ItemHomeFiles;
import com.selsaria.lyzwz.data.OcrResultBean;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.databinding.FragmentHomeBinding;
import com.selsaria.lyzwz.db.DataHelper;
import com.selsaria.lyzwz.record_to_word.RecordToWordAliActivity;
import com.selsaria.lyzwz.utils.DialogUtil;
import com.selsaria.lyzwz.utils.GlideEngine;
import com.selsaria.lyzwz.utils.TimeUtils;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.selsaria.lyzwz.utils.Utils;
import com.selsaria.lyzwz.utils.baidu_ocr.Base64Util;
import com.selsaria.lyzwz.utils.baidu_ocr.FileUtil;
import com.selsaria.lyzwz.utils.baidu_ocr.HttpUtil;
import com.selsaria.lyzwz.video_to_audio.VideoToAudioActivity;
import com.selsaria.lyzwz.video_to_word.VideoToWordActivity;
import com.selsaria.lyzwz.word_to_audio.WordToAudioActivity;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * Gets its view model and data-binding types through BaseFragment's type parameters; binding,
 * viewModel, loadingDialog, isVip and isLogin used below come from that base class.
 */
public class HomeFragment extends BaseFragment<HomeVM, FragmentHomeBinding> {

    /**
     * Set by the host through setHomeAllFilesListener; the all-files text calls it on every tap.
     */
    private HomeAllFilesListener homeAllFilesListener;

    /**
     * Backing rows for filesAdapter. Each refresh clears and refills this same list, then passes
     * it to setList. Rename reads titles from it by adapter position, so its order must match the
     * adapter's.
     */
    List<ItemHomeFiles> dataList = new ArrayList<>();
    HomeFilesAdapter filesAdapter = new HomeFilesAdapter();


    /**
     * Callback the host supplies for the all-files link; the fragment itself does nothing else on
     * that tap.
     */
    public interface HomeAllFilesListener {
        void homeAllFiles();
    }

    /** Opens the screen that a saved script's fromType names; the Files tab opens its rows here too. */
    public static void openScript(Context context, long id) {
        // Loads the script row by id. Its fromType string then picks the target activity and the
        // extras it receives.
        ScriptBean scriptData = DataHelper.Companion.getScriptData(context, id);

        Intent intent = new Intent();
        // Types "2" and "7" share one branch. Types "4" and "5" open the same activity as "2" but
        // add a fixed name extra. Any type not listed falls back to the same setup as "0".
        switch (scriptData.getFromType()) {
            case "0":
                intent.setClass(context, AudioToWordActivity.class);
                intent.putExtra("path", scriptData.getPath());
                intent.putExtra("title", scriptData.getTitle());
                intent.putExtra("content", scriptData.getContent());
                break;
            case "1":
                intent.setClass(context, VideoToWordActivity.class);
                intent.putExtra("videoPath", scriptData.getPath());
                intent.putExtra("id", scriptData.getId());
                intent.putExtra("title", scriptData.getTitle());
                break;
            case "2":
            case "7":
                intent.setClass(context, VideoToAudioActivity.class);
                intent.putExtra("videoPath", scriptData.getPath());
                intent.putExtra("id", scriptData.getId());
                intent.putExtra("title", scriptData.getTitle());
                break;
            case "3":
                intent.setClass(context, WordToAudioActivity.class);
                // For type "3", both extras carry the saved content rather than the path.
                intent.putExtra("videoPath", scriptData.getContent());
                intent.putExtra("content", scriptData.getContent());
                break;
            case "4":
                intent.setClass(context, VideoToAudioActivity.class);
                intent.putExtra("videoPath", scriptData.getPath());
                intent.putExtra("id", scriptData.getId());
                intent.putExtra("name", "类型转换");
                intent.putExtra("title", scriptData.getTitle());
                break;
            case "5":
                intent.setClass(context, VideoToAudioActivity.class);
                intent.putExtra("videoPath", scriptData.getPath());
                intent.putExtra("id", scriptData.getId());
                intent.putExtra("name", "音频合并");
                intent.putExtra("title", scriptData.getTitle());
                break;
            case "6":
                intent.setClass(context, AudioCutDealActivity.class);
                intent.putExtra("path", scriptData.getPath());
                intent.putExtra("name", scriptData.getTitle());
                break;
            case "8":
                // Only the id is passed here; the other types pass a path and a title as well.
                intent.setClass(context, RecordToWordAliActivity.class);
                intent.putExtra("id", scriptData.getId());
                break;
            default:
                intent.setClass(context, AudioToWordActivity.class);
                intent.putExtra("path", scriptData.getPath());
                intent.putExtra("title", scriptData.getTitle());
                intent.putExtra("content", scriptData.getContent());
                break;
        }
        context.startActivity(intent);
    }

    /**
     * Returns a new instance on each call, with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void initImmersionBar() {
        // Status-bar handling is left to the base class's shared setup.
        super.dealCommon();
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the layout's viewModel variable the HomeVM instance, so layout bindings can reach
        // its click methods.
        binding.setViewModel(viewModel);

        ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
        // Sets the toolbar height from Utils.getBarHeight instead of the height in the layout
        // file.
        layoutParams.height = Utils.getBarHeight(getContext());
        binding.toolbar.setLayoutParams(layoutParams);

        // 滑动变色
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // White when the app bar is fully collapsed. In every other state both bars are
                // transparent, so the header shows through.
                if (state == State.COLLAPSED) {
                    binding.toolbar.setBackgroundColor(Color.WHITE);
                    binding.llAllFile.setBackgroundColor(Color.WHITE);
                } else {
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.llAllFile.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // Each init call sets up only its own views: the banner, then the tool grid, then the file
        // list.
        initBanner();
        initRvItem();
        initAllFiles();

        binding.tvAllFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeAllFilesListener.homeAllFiles();
            }
        });

        binding.appBar.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });


    }

    public void setHomeAllFilesListener(HomeAllFilesListener homeAllFilesListener) {
        this.homeAllFilesListener = homeAllFilesListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list 500 ms after resume, posted through rvAllFiles so it runs on the main
        // thread. Each ScriptBean becomes an ItemHomeFiles holding its title, formatted time, text
        // count, a fixed type of 1 and its id.
        binding.rvAllFiles.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                for (ScriptBean bean : DataHelper.Companion.getScriptData(getContext())) {
                    dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getTextCount(), 1, bean.getId()));
                }
                filesAdapter.setList(dataList);
            }
        }, 500);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment through a hide/show transaction does not call onResume, so the list
        // is refreshed here as well, at once rather than after a delay.
        if (!hidden) {
            dataList.clear();
            for (ScriptBean bean : DataHelper.Companion.getScriptData(getContext())) {
                dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getTextCount(), 1, bean.getId()));
            }
            filesAdapter.setList(dataList);
        }
    }

    private void initAllFiles() {
        binding.rvAllFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAllFiles.setAdapter(filesAdapter);
        // Hands dataList to the adapter as its data before any refresh runs.
        filesAdapter.setNewInstance(dataList);


        // Shown whenever the list has no rows.
        filesAdapter.setEmptyView(R.layout.layout_home_files_empty);

        // Registers the settings icon so that taps on it reach the child-click listener, not the
        // row-click listener.
        filesAdapter.addChildClickViewIds(R.id.ivSetting);


        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Takes the id from the adapter's data at the tapped position and opens whichever
                // screen that script's type maps to.
                long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                openScript(getContext(), id);
            }
        });

        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Option indexes 0, 1 and 2 map to share, rename and delete, in list order.
                DialogUtil.showListDialog(getContext(), Arrays.asList("分享", "重命名", "删除"), new DialogUtil.ListDialog() {
                    @Override
                    public void listDialog(int which) {
                        switch (which) {
                            case 0:
                                // Share opens its dialog 300 ms later, posted through rvItem. It
                                // passes the inherited isVip and isLogin flags along with the
                                // row's id.
                                binding.rvItem.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.showShareFileDialog(getContext(), isVip, isLogin, ((ItemHomeFiles) adapter.getData().get(position)).getId());
                                    }
                                }, 300);
                                break;
                            case 1:
                                // Rename edits only the part before the last dot and re-appends
                                // the extension on save. For "meeting.mp3" the dialog starts with
                                // "meeting", and entering "notes" saves "notes.mp3".
                                String title = dataList.get(position).getTitle();
                                int end = title.lastIndexOf(".");
                                DialogUtil.setNewName(getContext(), title.substring(0, end), new DialogUtil.SaveNewName() {
                                    @Override
                                    public void saveNewName(String content) {
                                        long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                        dataList.clear();
                                        // updateName returns the refreshed script list, and that
                                        // list rebuilds dataList.
                                        for (ScriptBean bean : DataHelper.Companion.updateName(getContext(), content + title.substring(title.lastIndexOf(".")), id)) {
                                            dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getTextCount(), 1, bean.getId()));
                                        }
                                        filesAdapter.setList(dataList);
                                    }
                                });
                                break;
                            case 2:
                                long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                dataList.clear();
                                // Delete runs as soon as it is chosen, with no confirmation. del
                                // returns the remaining scripts, and those replace the list.
                                for (ScriptBean bean : DataHelper.Companion.del(getContext(), id)) {
                                    dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getTextCount(), 1, bean.getId()));
                                }
                                filesAdapter.setList(dataList);
                                break;
                        }
                    }
                });
            }
        });
    }

    private void initRvItem() {
        // Tile order matters: the click switch below is keyed on positions 0 to 3, so reordering
        // this list means reordering those cases.
        List<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean(R.mipmap.icon_jgq_yyfy, "语音翻译", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_jgq_wz_zyy, "文字转语音", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_tool_tp_zwz, "图片转文字", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_jgq_sp_zyy, "视频转语音", R.color.colorTextMain));

        // Four columns put all four tiles in one row.
        binding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        HomeItemAdapter adapter = new HomeItemAdapter(R.layout.item_home);
        binding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), AudioTransActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), WordToAudioActivity.class));
                        break;
                    case 2:
                        pictureToWord();
                        break;
                    case 3:

                        // Asks for microphone and storage permission before opening the video
                        // picker. If either is refused, only a toast is shown.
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
                                                String path;
                                                // Below API 29 the plain path is used. From API 29
                                                // on, the selector's copied path is used when it
                                                // exists; otherwise the real path is used.
                                                if (Build.VERSION.SDK_INT < 29) {
                                                    path = result.get(0).getPath();
                                                } else if (result.get(0).getAndroidQToPath() == null) {
                                                    path = result.get(0).getRealPath();
                                                } else {
                                                    path = result.get(0).getAndroidQToPath();
                                                }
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
                }

            }
        });
    }

    private void pictureToWord() {
        // Unlike the video picker, this one is created from the fragment and allows free-style
        // cropping, rotation and frame dragging. Its single result goes on to getAuth.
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
                        String path;
                        if (Build.VERSION.SDK_INT < 29) {
                            path = result.get(0).getPath();
                        } else if (result.get(0).getAndroidQToPath() == null) {
                            path = result.get(0).getRealPath();
                        } else {
                            path = result.get(0).getAndroidQToPath();
                        }
                        getAuth(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void getAuth(String filePath) {
        // A failed token request posts null: the dialog is hidden and the user told. Otherwise the
        // dialog is hidden in recognizePicture's observer, which every recognition request reaches.
        loadingDialog.show();
        // Every picture makes a new token request; no token is kept between runs.
        getAuth(Cons.baiduOcrAPPKEY, Cons.baiduOcrSECRET).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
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
        // Observed against the fragment's lifecycle. A result that arrives while the fragment is
        // stopped is delivered when it starts again, and it is dropped once the fragment is
        // destroyed.
        accurateBasic(filePath, token).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                loadingDialog.hide();
                // An empty string means the response had no text entries, null that the request
                // failed or the response was an error; both ask again. A non-empty result is
                // passed on to WordToAudioActivity as the "ocr" extra.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showLong(getContext(), "未识别到文字，请重试");
                    return;
                }

                Intent intent = new Intent(getContext(), WordToAudioActivity.class);
                intent.putExtra("ocr", str);

                startActivity(intent);
            }
        });
    }


    /**
     * On a new thread, reads the file, Base64-encodes it, sends it as the form field image
     * together with the token, and joins every words entry with a trailing newline. Two entries
     * "A" and "B" give "A\nB\n".
     */
    private MutableLiveData<String> accurateBasic(String filePath, String token) {
        MutableLiveData<String> result = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] imgData = FileUtil.readFileByBytes(filePath);
                    String imgStr = Base64Util.encode(imgData);
                    // URL encoding is needed because Base64 output can contain "+", "/" and "=",
                    // which would be misread in a form body.
                    String imgParam = URLEncoder.encode(imgStr, "UTF-8");

                    String param = "image=" + imgParam;

                    String json = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", token, param);
                    StringBuffer sb = new StringBuffer();

                    OcrResultBean bean = new Gson().fromJson(json, OcrResultBean.class);


                    for (OcrResultBean.WordsResult wordResult : bean.getWordsResult()) {
                        sb.append(wordResult.getWords());
                        sb.append("\n");
                    }


                    // Uses postValue because this runs off the main thread; the observer still
                    // receives the value on the main thread.
                    result.postValue(sb.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, from reading the file through parsing the reply, posts null.
                    result.postValue(null);
                }
            }
        }).start();
        return result;
    }

    /**
     * This uses the client_credentials grant, with the key and secret appended to the query string
     * as given, without URL encoding. The value is posted only once the whole body has been read
     * and an "access_token" field was found in it. Otherwise null is posted.
     */
    private MutableLiveData<String> getAuth(String ak, String sk) {
        MutableLiveData<String> token = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取token地址
                String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
                // The query string is built by plain concatenation, in the fixed order grant_type,
                // client_id, client_secret.
                String getAccessTokenUrl = authHost
                        // 1. grant_type为固定参数
                        + "grant_type=client_credentials"
                        // 2. 官网获取的 API Key
                        + "&client_id=" + ak
                        // 3. 官网获取的 Secret Key
                        + "&client_secret=" + sk;
                HttpURLConnection connection = null;
                try {
                    URL realUrl = new URL(getAccessTokenUrl);
                    // 打开和URL之间的连接
                    connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // 获取所有响应头字段
                    Map<String, List<String>> map = connection.getHeaderFields();
                    // 遍历所有的响应头字段
                    for (String key : map.keySet()) {
                        // Response headers are only printed to standard error; nothing else reads
                        // them.
                        System.err.println(key + "--->" + map.get(key));
                    }
                    // 定义 BufferedReader输入流来读取URL的响应
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            connection.getInputStream()));
                    // Lines are joined without separators, which does not matter for a JSON body.
                    String result = "";
                    String line;
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    JSONObject jsonObject = new JSONObject(result);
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

    private void initBanner() {
        // Each getBannerList call returns a new LiveData, so this observer gets at most one value
        // per initData call.
        viewModel.getBannerList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> data) {
                // Style 1 and indicator gravity 6 are passed as raw numbers. Images rotate every
                // 3000 ms with the default transformer, and each URL is loaded through MyLoader.
                binding.banner.setBannerStyle(1)
                        .setImages(data)
                        .setImageLoader(new MyLoader())
                        .setBannerAnimation(Transformer.Default)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setIndicatorGravity(6)
                        .start();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * Banner image loader. It casts each item to String, since HomeVM feeds the banner URL
     * strings, and loads that URL with Glide.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }


}
