/*
 * Hosts the app's four-tab main screen: home, file library, tools and account. initData starts
 * analytics, builds tab entries from the parallel title and icon arrays and picks up fragments the
 * fragment manager already holds. It then calls initTable, which shows the first tab and routes
 * tab clicks to changeFragment. changeFragment hides every existing fragment, adds or shows the
 * one for the chosen tab under a fixed tag, and sets the title and the two toolbar views for that
 * tab. The app ends only on a second back press within two seconds.
 */
package com.selsaria.lyzwz.main;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.TabEntity;
import com.selsaria.lyzwz.databinding.ActivityMainBinding;
import com.selsaria.lyzwz.files.FilesFragment;
import com.selsaria.lyzwz.home.HomeFragment;
import com.selsaria.lyzwz.my.MyFragment;
import com.selsaria.lyzwz.tools.ToolsFragment;
import com.selsaria.lyzwz.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainVM, ActivityMainBinding> {
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  /**
   * The title array and both icon arrays are read by the same index, so all three must keep the
   * same length and order. That order fixes the tab positions 0 to 3 that changeFragment switches
   * on.
   */
  private String[] mTitles = {"首页", "文件库", "工具", "我的"};
  private int[] mIconSelect = {
          R.mipmap.icon_bottom_home_press,
          R.mipmap.icon_bottom_file_press,
          R.mipmap.icon_bottom_tool_press,
          R.mipmap.icon_bottom_my_press};
  private int[] mIconUnSelect = {
          R.mipmap.icon_bottom_home,
          R.mipmap.icon_bottom_file,
          R.mipmap.icon_bottom_tool,
          R.mipmap.icon_bottom_my};
  private Dialog dialog;

  private HomeFragment homeFragment;
  private FilesFragment filesFragment;
  private ToolsFragment toolsFragment;
  private MyFragment myFragment;
  /**
   * Time of the last back press that showed the exit hint; it stays 0 until the first press.
   */
  private long mPressedTime = 0;

  @Override
  public void initData() {
    super.initData();
    binding.setViewModel(viewModel);
    // Initializes the analytics SDK with the app key and channel constants for a phone device.
    UMConfigure.init(MainActivity.this, Cons.umKey, Cons.umChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    //初始化菜单
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelect[i], mIconUnSelect[i]));
    }
    // Fragments that the fragment manager restores after a recreation are taken up again, not added twice.
    homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
    filesFragment = (FilesFragment) getSupportFragmentManager().findFragmentByTag("files");
    toolsFragment = (ToolsFragment) getSupportFragmentManager().findFragmentByTag("tools");
    myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my");
    initTable();
  }

  private void initTable() {
    binding.ctlMain.setTabData(mTabEntities);
    //切换Fragment
    changeFragment(0);
    binding.ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        changeFragment(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    // A home-screen request to see all files switches the content and also moves the tab bar
    // highlight to tab 1, keeping the two in step.
    homeFragment.setHomeAllFilesListener(new HomeFragment.HomeAllFilesListener() {
      @Override
      public void homeAllFiles() {
        changeFragment(1);
        binding.ctlMain.setCurrentTab(1);
      }
    });


  }

  private void changeFragment(int position) {
    //开启事务
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    //隐藏所有Fragment
    hideFragment(transaction);
    switch (position) {
      case 0://首页
        // Each fragment is created and added only the first time its tab opens; later switches
        // just show it, so its state is kept.
        if (homeFragment == null) {
          homeFragment = HomeFragment.getInstance();
          // The tag matches the lookup in initData, so a recreated activity finds this fragment
          // again.
          transaction.add(R.id.flMain, homeFragment, "home");
        } else {
          transaction.show(homeFragment);
        }
        // fmTitle drives the title text; tvTitle is shown only on tabs 1 and 2, and tvDeal only on
        // tab 1.
        viewModel.fmTitle.setValue(getResources().getString(R.string.fm_home));
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvDeal.setVisibility(View.GONE);
        break;
      case 1: //文件夹
        if (filesFragment == null) {
          filesFragment = FilesFragment.getInstance();
          transaction.add(R.id.flMain, filesFragment, "files");
        } else {
          transaction.show(filesFragment);
        }
        viewModel.fmTitle.setValue(getResources().getString(R.string.fm_flies));
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvDeal.setVisibility(View.VISIBLE);
        break;
      case 2://工具
        if (toolsFragment == null) {
          toolsFragment = ToolsFragment.getInstance();
          transaction.add(R.id.flMain, toolsFragment, "tools");
        } else {
          transaction.show(toolsFragment);
        }
        viewModel.fmTitle.setValue(getResources().getString(R.string.fm_tools));
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvDeal.setVisibility(View.GONE);

        break;
      case 3://我的
        if (myFragment == null) {
          myFragment = MyFragment.getInstance();
          transaction.add(R.id.flMain, myFragment, "my");
        } else {
          transaction.show(myFragment);
        }
        viewModel.fmTitle.setValue(getResources().getString(R.string.fm_my));
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvDeal.setVisibility(View.GONE);
        break;
      // A position outside 0 to 3 leaves every fragment hidden, and the transaction is still
      // committed.
      default:
        break;
    }
    //提交事务
    transaction.commit();
  }

  //隐藏所有的Fragment
  private void hideFragment(FragmentTransaction transaction) {
    // The null checks skip tabs that have not been opened yet.
    if (null != homeFragment) transaction.hide(homeFragment);
    if (null != filesFragment) transaction.hide(filesFragment);
    if (null != toolsFragment) transaction.hide(toolsFragment);
    if (null != myFragment) transaction.hide(myFragment);
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the onPause call below so the analytics SDK sees when this screen is in the
    // foreground.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public void onBackPressed() {
    long mNowTime = System.currentTimeMillis();
    // For example, with the last hint at 10,000 ms, a press at 11,500 ms (1,500 apart) ends the
    // process. A press at 12,500 ms instead shows the hint again and resets the time. Since
    // mPressedTime starts at 0, the first press always shows the hint.
    if ((mNowTime - mPressedTime) > 2000) {
      ToastUtil.show(this, "再次操作退出程序");
      mPressedTime = mNowTime;
    } else {
      // Ends the whole process rather than only finishing this activity.
      System.exit(0);
    }
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_main;
  }

}
