/*
 * Lists saved scripts from DataHelper and lets the user open, share, rename or delete them. Every
 * reload goes through show, which turns each ScriptBean into an ItemFiles row carrying the current
 * manage flag from the activity-scoped MainVM.isDeal. The isDeal observer, onResume and becoming
 * visible all reload; hiding the fragment or deleting checked rows sets isDeal to false, which
 * hides tvDelete and reloads through the observer. A row tap toggles its check in manage mode and
 * opens the script otherwise; the setting icon opens a share, rename or delete choice.
 */
package com.selsaria.lyzwz.files;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseFragment;
import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.data.ItemFiles;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.databinding.FragmentFilesBinding;
import com.selsaria.lyzwz.db.DataHelper;
import com.selsaria.lyzwz.home.FilesAdapter;
import com.selsaria.lyzwz.home.HomeFragment;
import com.selsaria.lyzwz.main.MainVM;
import com.selsaria.lyzwz.utils.DialogUtil;
import com.selsaria.lyzwz.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File library: every saved script, as on Home. In manage mode (MainVM.isDeal, switched by the
 * activity's tvDeal) the rows show checkboxes, a tap selects a row and tvDelete deletes the
 * selected ones. Otherwise a tap opens the script and the setting icon offers share, rename and
 * delete.
 */
public class FilesFragment extends BaseFragment<BaseVM, FragmentFilesBinding> {

    /**
     * Created with the fragment, so it exists before initData attaches it to the list.
     */
    FilesAdapter filesAdapter = new FilesAdapter();
    /**
     * Null until initData runs; show then treats manage mode as off.
     */
    private MainVM mainVM;

    public static FilesFragment getInstance() {
        return new FilesFragment();
    }

    @Override
    public void initImmersionBar() {
        dealCommonBase();
    }

    @Override
    public void initData() {
        super.initData();
        // The activity's view model: the same instance MainActivity's binding shows tvDeal from.
        mainVM = new ViewModelProvider(requireActivity()).get(MainVM.class);

        binding.rvFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFiles.setAdapter(filesAdapter);
        filesAdapter.setEmptyView(R.layout.layout_files_empty);
        // Registers the setting icon so its taps go to the child click listener below rather than
        // the row click.
        filesAdapter.addChildClickViewIds(R.id.ivSetting);

        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ItemFiles item = filesAdapter.getItem(position);
                // The row's own deal flag, fixed when show built it, picks the action, not the
                // live value of isDeal.
                if (item.getDeal()) {
                    item.setCheck(!item.getCheck());
                    // Only this row is redrawn; the check lives in the ItemFiles object until the
                    // next show replaces the rows.
                    filesAdapter.notifyItemChanged(position);
                } else {
                    HomeFragment.openScript(getContext(), item.getId());
                }
            }
        });

        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ItemFiles item = filesAdapter.getItem(position);
                DialogUtil.showListDialog(getContext(), Arrays.asList("分享", "重命名", "删除"), new DialogUtil.ListDialog() {
                    @Override
                    public void listDialog(int which) {
                        // which is the index into the choice list: 0 share, 1 rename, 2 delete.
                        switch (which) {
                            case 0:
                                // isVip and isLogin are read when the delayed runnable runs, 300
                                // ms after the choice.
                                binding.rvFiles.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.showShareFileDialog(getContext(), isVip, isLogin, item.getId());
                                    }
                                }, 300);
                                break;
                            case 1:
                                // Only the part before the last dot is edited; the extension stays.
                                String title = item.getTitle();
                                // For notes.txt end is 5, so the dialog shows notes, and a new
                                // name memo is saved as memo.txt.
                                int end = title.lastIndexOf(".");
                                DialogUtil.setNewName(getContext(), title.substring(0, end), new DialogUtil.SaveNewName() {
                                    @Override
                                    public void saveNewName(String content) {
                                        // updateName returns the script list that show then
                                        // displays.
                                        show(DataHelper.Companion.updateName(getContext(), content + title.substring(end), item.getId()));
                                    }
                                });
                                break;
                            case 2:
                                // del likewise returns the list to show; the row is deleted
                                // without a confirmation step.
                                show(DataHelper.Companion.del(getContext(), item.getId()));
                                break;
                        }
                    }
                });
            }
        });

        // Tied to the view lifecycle; LiveData also delivers the current value when the observer
        // becomes active, which gives the first load.
        mainVM.isDeal.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deal) {
                binding.tvDelete.setVisibility(deal ? View.VISIBLE : View.GONE);
                // Rows are rebuilt from storage, not updated, so every check mark is dropped
                // whenever the mode changes.
                show(DataHelper.Companion.getScriptData(getContext()));
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes each checked row in turn; del's returned list is ignored because the
                // reload follows.
                for (ItemFiles item : filesAdapter.getData()) {
                    if (item.getCheck()) {
                        DataHelper.Companion.del(getContext(), item.getId());
                    }
                }
                // Leaving manage mode reloads the list through the observer above.
                mainVM.isDeal.setValue(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so scripts saved on other screens appear on return.
        show(DataHelper.Companion.getScriptData(getContext()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Another tab hides tvDeal, so manage mode ends with this tab.
            mainVM.isDeal.setValue(false);
        } else {
            show(DataHelper.Companion.getScriptData(getContext()));
        }
    }

    /** Shows the given scripts, rows in the current manage mode. */
    private void show(List<ScriptBean> scripts) {
        // Boolean.TRUE.equals treats a null value, like a missing view model, as manage mode off.
        boolean deal = mainVM != null && Boolean.TRUE.equals(mainVM.isDeal.getValue());
        List<ItemFiles> rows = new ArrayList<>();
        for (ScriptBean bean : scripts) {
            // Every row gets the same deal flag, and the saved time is formatted by
            // TimeUtils.getTime.
            rows.add(new ItemFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getTextCount(), 1, bean.getId(), deal));
        }
        // setList replaces the whole list; an empty one shows layout_files_empty.
        filesAdapter.setList(rows);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_files;
    }
}
