/*
 * Builds the app's dialogs in code and hands results back through the small callback interfaces
 * declared here. Every confirmation goes through confirm. The audio and video settings stack label
 * and SeekBar pairs from addSeekBar in a vertical layout and pad it with wrap. The share dialog
 * gates both of its actions behind checkVip, which sends non-VIP users on through openVip. Text
 * and file shares both end in an ACTION_SEND intent shown in the system chooser.
 */
package com.selsaria.lyzwz.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.databinding.LayoutFileShareDialogBinding;
import com.selsaria.lyzwz.db.DataHelper;
import com.selsaria.lyzwz.login.LoginActivity;
import com.selsaria.lyzwz.vip.VipActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The app's dialogs. Shares go through the system chooser; files are handed out through the
 * FileProvider "<package>.fileprovider" (res/xml/share_file_paths.xml).
 */
public class DialogUtil {

    /**
     * Called when the user taps the positive button of a dialog built by confirm; "取消" never calls
     * it.
     */
    public interface CustomListener {
        void customListener();
    }

    /**
     * Receives the position of the tapped item, which is its index in the list given to
     * showListDialog.
     */
    public interface ListDialog {
        void listDialog(int which);
    }

    /**
     * Receives the entered name already trimmed and never empty.
     */
    public interface SaveNewName {
        void saveNewName(String content);
    }

    /**
     * Receives the three SeekBar positions, each in 0..15.
     */
    public interface AudioSetting {
        void audioSetting(int speed, int tone, int sound);
    }

    /**
     * playSpeed is in 25..100, where 50 means normal speed; loop is the checkbox state.
     */
    public interface VideoSetting {
        void videoSetting(int playSpeed, boolean loop);
    }

    /** "推荐好友": the app's name and a line of recommendation as plain text. */
    public static void showShareDialog(Context context) {
        String appName = context.getString(R.string.app_name);
        shareText(context, appName, "推荐你使用「" + appName + "」：录音、音频、视频一键转文字，文字转语音也很方便！", "推荐好友");
    }

    private static void shareText(Context context, String subject, String text, String chooserTitle) {
        // With text/plain, any app that accepts text can appear in the chooser, and createChooser
        // shows the picker every time rather than a remembered default.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /** Share a saved script by id; a null id or a missing record only shows a toast. */
    public static void showShareFileDialog(Context context, boolean isVip, boolean isLogin, Long id) {
        // The lookup is skipped for a null id, so the toast below covers both a null id and a
        // missing record.
        ScriptBean bean = id == null ? null : DataHelper.Companion.getScriptData(context, id);
        if (bean == null) {
            ToastUtil.showLong(context, "未找到可分享的文件");
            return;
        }
        // Continues with the record's stored path and content, and uses its title as the share
        // name.
        showShareFileDialog(context, isVip, isLogin, bean.getPath(), bean.getContent(), bean.getTitle());
    }

    /**
     * Bottom dialog: share the file at path or the text content, named name. Both shares are VIP
     * features: others are sent to VipActivity, or to LoginActivity when not logged in.
     */
    public static void showShareFileDialog(Context context, boolean isVip, boolean isLogin,
                                           String path, String content, String name) {
        Dialog dialog = new Dialog(context);
        LayoutFileShareDialogBinding binding = LayoutFileShareDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the dialog at the bottom of the screen, stretched to full width and as tall
            // as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvShareFile.setOnClickListener(v -> {
            // Each action closes the dialog first, so a redirect to VipActivity or LoginActivity
            // does not leave it showing behind.
            dialog.dismiss();
            if (!checkVip(context, isVip, isLogin)) {
                return;
            }
            if (!Utils.isExists(path)) {
                ToastUtil.showLong(context, "暂无可分享的文件");
                return;
            }
            File file = new File(path);
            // The authority must match the provider declared for this package, and the file must
            // lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type == null ? "*/*" : type);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, name);
            // Grants the receiving app read access to the content URI for this share.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        });
        binding.tvShareText.setOnClickListener(v -> {
            dialog.dismiss();
            if (!checkVip(context, isVip, isLogin)) {
                return;
            }
            // Whitespace-only content counts as empty.
            if (content == null || content.trim().isEmpty()) {
                ToastUtil.showLong(context, "暂无可分享的文字");
                return;
            }
            shareText(context, name, content, "分享文字");
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** true for VIP; otherwise opens VipActivity (logged in) or LoginActivity and returns false. */
    private static boolean checkVip(Context context, boolean isVip, boolean isLogin) {
        // The redirect already starts here for non-VIP users, so callers only need to return on
        // false.
        if (!isVip) {
            openVip(context, isLogin);
        }
        return isVip;
    }

    private static void openVip(Context context, boolean isLogin) {
        // checkVip and showTestOver both route through here.
        context.startActivity(new Intent(context, isLogin ? VipActivity.class : LoginActivity.class));
    }

    /** Confirm dialog: "确定" calls listener, "取消" only closes. */
    public static void showCustomDialog(Context context, String msg, CustomListener listener) {
        // A null title gives a dialog with only the message and buttons.
        confirm(context, null, msg, "确定", listener);
    }

    /** Confirmation before cancelling the account. */
    public static void initCancelDialog(Context context, CustomListener listener) {
        confirm(context, "注销账号", "注销后，账号信息及会员权益将被清除且无法恢复，确定要注销吗？", "确定注销", listener);
    }

    private static void confirm(Context context, String title, String msg, String ok, CustomListener listener) {
        // A null negative listener still dismisses the dialog on tap, and the positive button
        // dismisses it after running listener.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(ok, (d, w) -> listener.customListener())
                .show();
    }

    public static void showListDialog(Context context, List<String> list, ListDialog listener) {
        // Defaults to a single-column list.
        showListDialog(context, list, 1, listener);
    }

    /** Picks one entry of list, laid out in columns columns; listener gets its index. */
    public static void showListDialog(Context context, List<String> list, int columns, ListDialog listener) {
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        // simple_list_item_1 shows each string as one text row, and a row's position in the grid
        // equals its index in list.
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(grid).create();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the callback, so listener can open another dialog
            // without this one behind it.
            dialog.dismiss();
            listener.listDialog(position);
        });
        dialog.show();
    }

    /** Rename: oldName prefilled, the new name goes to listener. */
    public static void setNewName(Context context, String oldName, SaveNewName listener) {
        setCustomTitleDialog(context, "重命名", oldName, listener);
    }

    /** Name input titled title, prefilled with content; a blank name is refused with a toast. */
    public static void setCustomTitleDialog(Context context, String title, String content, SaveNewName listener) {
        EditText editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint("请输入名称");
        editText.setText(content);
        // Puts the cursor after the prefilled name, so typing appends to it.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wrap(context, editText))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // Trimming turns "  a  " into "a" and turns whitespace-only input into empty.
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        ToastUtil.showLong(context, "请输入名称");
                    } else {
                        listener.saveNewName(name);
                    }
                })
                .show();
    }

    /** Speed, pitch and volume of the synthesizer, each 0-15 (Baidu's range, default 5). */
    public static void setAudioDialog(Context context, int speed, int tone, int sound, AudioSetting listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Values outside 0..15 are clamped by addSeekBar; for example, 20 starts at 15.
        SeekBar sbSpeed = addSeekBar(context, layout, "语速", 15, speed);
        SeekBar sbTone = addSeekBar(context, layout, "音调", 15, tone);
        SeekBar sbSound = addSeekBar(context, layout, "音量", 15, sound);
        // The SeekBars are read only when "确定" is tapped, so moving them and then cancelling
        // changes nothing.
        new AlertDialog.Builder(context)
                .setTitle("声音设置")
                .setView(wrap(context, layout))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.audioSetting(
                        sbSpeed.getProgress(), sbTone.getProgress(), sbSound.getProgress()))
                .show();
    }

    /**
     * Playback speed, where 50 is 1.0x, from 25 (0.5x) to 100 (2.0x), and looping. listener gets
     * (playSpeed, loop).
     */
    public static void setVideoSettingDialog(Context context, boolean loop, int playSpeed, VideoSetting listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bar runs 0..75 with an offset of 25. playSpeed 50 sits at progress 25, and playSpeed
        // 10 is clamped to progress 0, which is reported back as 25.
        SeekBar sbSpeed = addSeekBar(context, layout, "播放速度", 75, playSpeed - 25);
        // Child 0 is the label that addSeekBar added before the bar, because the layout was empty
        // before that call.
        TextView tvSpeed = (TextView) layout.getChildAt(0);
        SeekBar.OnSeekBarChangeListener showSpeed = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // (progress + 25) / 50 maps 0 to 0.5x, 25 to 1.0x and 75 to 2.0x, and Locale.ROOT
                // keeps a dot as the decimal separator.
                tvSpeed.setText(String.format(Locale.ROOT, "播放速度 %.1fx", (progress + 25) / 50f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbSpeed.setOnSeekBarChangeListener(showSpeed);
        // setProgress ran before the listener was attached, so this call writes the starting speed
        // into the label in place of the plain "播放速度".
        showSpeed.onProgressChanged(sbSpeed, sbSpeed.getProgress(), false);
        CheckBox cbLoop = new CheckBox(context);
        cbLoop.setText("循环播放");
        cbLoop.setChecked(loop);
        // The checkbox is added after the label and bar, so child 0 stays the label.
        layout.addView(cbLoop);
        // Adding 25 back turns the progress into the playSpeed scale the caller passed in.
        new AlertDialog.Builder(context)
                .setTitle("播放设置")
                .setView(wrap(context, layout))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.videoSetting(sbSpeed.getProgress() + 25, cbLoop.isChecked()))
                .show();
    }

    /** The free trial is used up: offers VipActivity, or LoginActivity when not logged in. */
    public static void showTestOver(Context context, boolean isLogin) {
        // Its positive action routes through openVip, like the share dialog's redirect.
        confirm(context, "试用结束", "免费试用已结束，开通会员即可无限制使用", "开通会员", () -> openVip(context, isLogin));
    }

    /** Adds a label and a SeekBar (0..max, at value) to layout; returns the SeekBar. */
    private static SeekBar addSeekBar(Context context, LinearLayout layout, String label, int max, int value) {
        TextView textView = new TextView(context);
        textView.setText(label);
        layout.addView(textView);
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // Clamps value into 0..max, so out-of-range input starts at the nearest end.
        seekBar.setProgress(Math.max(0, Math.min(max, value)));
        layout.addView(seekBar);
        return seekBar;
    }

    /** Pads a dialog's content view by 20dp left and right. */
    private static LinearLayout wrap(Context context, android.view.View view) {
        LinearLayout frame = new LinearLayout(context);
        // 20dp converted to pixels, e.g. 60 px at density 3.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Top padding is half of that, e.g. 30 px, and there is none at the bottom.
        frame.setPadding(pad, pad / 2, pad, 0);
        // MATCH_PARENT width lets the content fill the dialog between the side paddings.
        frame.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }
}
