/*
 * Resolves which data-binding class to build for an inflated layout, and maps tag strings and
 * binding-variable ids back to resource ids and names. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout
 * id into a small local number, getDataBinder switches on that number, checks the root view's tag
 * string and constructs the matching binding, and a null result means this mapper does not handle
 * the layout. getLayoutId runs the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, while convertBrIdToString names variable ids through InnerBrLookup. All
 * three tables are static, filled once in static initializers and only read afterwards, and
 * collectDependencies hands back two further mappers from library packages.
 */
package com.selsaria.lyzwz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.databinding.ActivityAboutUsBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAdviseBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioCutBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioCutDealBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioMergeBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioToWordBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioTransBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityAudioTypeTransBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityChooseHostBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityCustomerServiceBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityImportAudioBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityLoginBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityMainBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityRecordToWordBindingImpl;
import com.selsaria.lyzwz.databinding.ActivitySettingBindingImpl;
import com.selsaria.lyzwz.databinding.ActivitySplashBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityUrlToWordBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityVideoToAudioBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityVideoToWordBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityVipBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityWebviewBindingImpl;
import com.selsaria.lyzwz.databinding.ActivityWordToAudioBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentAudioCutBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentAudioMergeBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentAudioTypeTransBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentChooseHostItemBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentFilesBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentHomeBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentImportAudioItemBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentMyBindingImpl;
import com.selsaria.lyzwz.databinding.FragmentToolsBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAboutUsBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAudioCutBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAudioItemBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAudioMergeBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAudioTransBindingImpl;
import com.selsaria.lyzwz.databinding.ItemAudioTypeTransBindingImpl;
import com.selsaria.lyzwz.databinding.ItemCustomerServiceBindingImpl;
import com.selsaria.lyzwz.databinding.ItemFilesBindingImpl;
import com.selsaria.lyzwz.databinding.ItemHomeBindingImpl;
import com.selsaria.lyzwz.databinding.ItemHomeFilesBindingImpl;
import com.selsaria.lyzwz.databinding.ItemHostItemBindingImpl;
import com.selsaria.lyzwz.databinding.ItemMyBindingImpl;
import com.selsaria.lyzwz.databinding.ItemMyVipBindingImpl;
import com.selsaria.lyzwz.databinding.ItemVipInfoBindingImpl;
import com.selsaria.lyzwz.databinding.ItemVipItemBindingImpl;
import com.selsaria.lyzwz.databinding.LayoutFileShareDialogBindingImpl;
import com.selsaria.lyzwz.databinding.LayoutRemindVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, so every instance answers identically from the shared static tables
 * and any number of instances can be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 48 and must stay above zero, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as "not one of
   * ours". A new layout needs the next free number, a put below, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADVISE = 2;

  private static final int LAYOUT_ACTIVITYAUDIOCUT = 3;

  private static final int LAYOUT_ACTIVITYAUDIOCUTDEAL = 4;

  private static final int LAYOUT_ACTIVITYAUDIOMERGE = 5;

  private static final int LAYOUT_ACTIVITYAUDIOTOWORD = 6;

  private static final int LAYOUT_ACTIVITYAUDIOTRANS = 7;

  private static final int LAYOUT_ACTIVITYAUDIOTYPETRANS = 8;

  private static final int LAYOUT_ACTIVITYCHOOSEHOST = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 10;

  private static final int LAYOUT_ACTIVITYIMPORTAUDIO = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYRECORDTOWORD = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYURLTOWORD = 17;

  private static final int LAYOUT_ACTIVITYVIDEOTOAUDIO = 18;

  private static final int LAYOUT_ACTIVITYVIDEOTOWORD = 19;

  private static final int LAYOUT_ACTIVITYVIP = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYWORDTOAUDIO = 22;

  private static final int LAYOUT_FRAGMENTAUDIOCUT = 23;

  private static final int LAYOUT_FRAGMENTAUDIOMERGE = 24;

  private static final int LAYOUT_FRAGMENTAUDIOTYPETRANS = 25;

  private static final int LAYOUT_FRAGMENTCHOOSEHOSTITEM = 26;

  private static final int LAYOUT_FRAGMENTFILES = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTIMPORTAUDIOITEM = 29;

  private static final int LAYOUT_FRAGMENTMY = 30;

  private static final int LAYOUT_FRAGMENTTOOLS = 31;

  private static final int LAYOUT_ITEMABOUTUS = 32;

  private static final int LAYOUT_ITEMAUDIOCUT = 33;

  private static final int LAYOUT_ITEMAUDIOITEM = 34;

  private static final int LAYOUT_ITEMAUDIOMERGE = 35;

  private static final int LAYOUT_ITEMAUDIOTRANS = 36;

  private static final int LAYOUT_ITEMAUDIOTYPETRANS = 37;

  private static final int LAYOUT_ITEMCUSTOMERSERVICE = 38;

  private static final int LAYOUT_ITEMFILES = 39;

  private static final int LAYOUT_ITEMHOME = 40;

  private static final int LAYOUT_ITEMHOMEFILES = 41;

  private static final int LAYOUT_ITEMHOSTITEM = 42;

  private static final int LAYOUT_ITEMMY = 43;

  private static final int LAYOUT_ITEMMYVIP = 44;

  private static final int LAYOUT_ITEMVIPINFO = 45;

  private static final int LAYOUT_ITEMVIPITEM = 46;

  private static final int LAYOUT_LAYOUTFILESHAREDIALOG = 47;

  private static final int LAYOUT_LAYOUTREMINDVIP = 48;

  /**
   * Keyed by R.layout resource id with the local number as value; the initial capacity of 48
   * equals the number of entries put in the static block, so the backing arrays need no growth
   * while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs a resource id with its constant, for example R.layout.activity_main with 13;
    // a layout missing here is never built by getDataBinder even if its switch case exists, since
    // the lookup yields 0 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advise, LAYOUT_ACTIVITYADVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_cut, LAYOUT_ACTIVITYAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_cut_deal, LAYOUT_ACTIVITYAUDIOCUTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_merge, LAYOUT_ACTIVITYAUDIOMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_to_word, LAYOUT_ACTIVITYAUDIOTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_trans, LAYOUT_ACTIVITYAUDIOTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_type_trans, LAYOUT_ACTIVITYAUDIOTYPETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_host, LAYOUT_ACTIVITYCHOOSEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_audio, LAYOUT_ACTIVITYIMPORTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_to_word, LAYOUT_ACTIVITYRECORDTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_url_to_word, LAYOUT_ACTIVITYURLTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_audio, LAYOUT_ACTIVITYVIDEOTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_word, LAYOUT_ACTIVITYVIDEOTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_to_audio, LAYOUT_ACTIVITYWORDTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_cut, LAYOUT_FRAGMENTAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_merge, LAYOUT_FRAGMENTAUDIOMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_type_trans, LAYOUT_FRAGMENTAUDIOTYPETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_host_item, LAYOUT_FRAGMENTCHOOSEHOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_audio_item, LAYOUT_FRAGMENTIMPORTAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_us, LAYOUT_ITEMABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_cut, LAYOUT_ITEMAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_item, LAYOUT_ITEMAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_merge, LAYOUT_ITEMAUDIOMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_trans, LAYOUT_ITEMAUDIOTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_type_trans, LAYOUT_ITEMAUDIOTYPETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_service, LAYOUT_ITEMCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_files, LAYOUT_ITEMHOMEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_host_item, LAYOUT_ITEMHOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vip, LAYOUT_ITEMMYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_info, LAYOUT_ITEMVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_item, LAYOUT_ITEMVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_share_dialog, LAYOUT_LAYOUTFILESHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remind_vip, LAYOUT_LAYOUTREMINDVIP);
  }

  /**
   * Needs a non-null view, because its tag is read as soon as the layout id is recognised; an
   * unrecognised layout id returns null without touching the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Two-step dispatch keeps the switch on small constants instead of resource ids. Trace:
    // R.layout.item_files gives 39, the tag must then equal "layout/item_files_0", and an
    // ItemFilesBindingImpl is returned; any id not put above gives 0 and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof that this view came from the expected layout file, so it is
      // checked before any binding class is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root view carries no tag fails at once with an unchecked
        // exception instead of returning null, so the caller sees the problem rather than a
        // missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next;
      // there is no default branch, and a number present in the lookup but absent here would reach
      // the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal keeps a tag of any type from throwing here: a non-String
          // tag simply compares false and ends in the IllegalArgumentException, whose message
          // shows the tag's string form.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A tag that names another layout or variant, such as "layout/activity_about_us_1", is
          // rejected rather than bound to the wrong class.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVISE: {
          if ("layout/activity_advise_0".equals(tag)) {
            return new ActivityAdviseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCUT: {
          if ("layout/activity_audio_cut_0".equals(tag)) {
            return new ActivityAudioCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCUTDEAL: {
          if ("layout/activity_audio_cut_deal_0".equals(tag)) {
            return new ActivityAudioCutDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cut_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOMERGE: {
          if ("layout/activity_audio_merge_0".equals(tag)) {
            return new ActivityAudioMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOWORD: {
          if ("layout/activity_audio_to_word_0".equals(tag)) {
            return new ActivityAudioToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTRANS: {
          if ("layout/activity_audio_trans_0".equals(tag)) {
            return new ActivityAudioTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTYPETRANS: {
          if ("layout/activity_audio_type_trans_0".equals(tag)) {
            return new ActivityAudioTypeTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_type_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEHOST: {
          if ("layout/activity_choose_host_0".equals(tag)) {
            return new ActivityChooseHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTAUDIO: {
          if ("layout/activity_import_audio_0".equals(tag)) {
            return new ActivityImportAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example: inflating activity_main maps to 13, the tag "layout/activity_main_0" matches,
        // and ActivityMainBindingImpl is created from the component and the root view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTOWORD: {
          if ("layout/activity_record_to_word_0".equals(tag)) {
            return new ActivityRecordToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURLTOWORD: {
          if ("layout/activity_url_to_word_0".equals(tag)) {
            return new ActivityUrlToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOAUDIO: {
          if ("layout/activity_video_to_audio_0".equals(tag)) {
            return new ActivityVideoToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOWORD: {
          if ("layout/activity_video_to_word_0".equals(tag)) {
            return new ActivityVideoToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDTOAUDIO: {
          if ("layout/activity_word_to_audio_0".equals(tag)) {
            return new ActivityWordToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_to_audio is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts: the tag literal is "layout/"
        // plus the layout name plus "_0", identical to the key for that layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTAUDIOCUT: {
          if ("layout/fragment_audio_cut_0".equals(tag)) {
            return new FragmentAudioCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOMERGE: {
          if ("layout/fragment_audio_merge_0".equals(tag)) {
            return new FragmentAudioMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOTYPETRANS: {
          if ("layout/fragment_audio_type_trans_0".equals(tag)) {
            return new FragmentAudioTypeTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_type_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEHOSTITEM: {
          if ("layout/fragment_choose_host_item_0".equals(tag)) {
            return new FragmentChooseHostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_host_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILES: {
          if ("layout/fragment_files_0".equals(tag)) {
            return new FragmentFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTAUDIOITEM: {
          if ("layout/fragment_import_audio_item_0".equals(tag)) {
            return new FragmentImportAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        // Item layouts start at local number 32; each case name and its tag literal must refer to
        // the same layout, or a correctly tagged view would be rejected.
        case  LAYOUT_ITEMABOUTUS: {
          if ("layout/item_about_us_0".equals(tag)) {
            return new ItemAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOCUT: {
          if ("layout/item_audio_cut_0".equals(tag)) {
            return new ItemAudioCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOITEM: {
          if ("layout/item_audio_item_0".equals(tag)) {
            return new ItemAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOMERGE: {
          if ("layout/item_audio_merge_0".equals(tag)) {
            return new ItemAudioMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOTRANS: {
          if ("layout/item_audio_trans_0".equals(tag)) {
            return new ItemAudioTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOTYPETRANS: {
          if ("layout/item_audio_type_trans_0".equals(tag)) {
            return new ItemAudioTypeTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_type_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERSERVICE: {
          if ("layout/item_customer_service_0".equals(tag)) {
            return new ItemCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILES: {
          if ("layout/item_files_0".equals(tag)) {
            return new ItemFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFILES: {
          if ("layout/item_home_files_0".equals(tag)) {
            return new ItemHomeFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOSTITEM: {
          if ("layout/item_host_item_0".equals(tag)) {
            return new ItemHostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_host_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMY: {
          if ("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVIP: {
          if ("layout/item_my_vip_0".equals(tag)) {
            return new ItemMyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPINFO: {
          if ("layout/item_vip_info_0".equals(tag)) {
            return new ItemVipInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPITEM: {
          if ("layout/item_vip_item_0".equals(tag)) {
            return new ItemVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_item is invalid. Received: " + tag);
        }
        // The two remaining layouts use the layout_ prefix in their resource names, so their tag
        // strings read "layout/layout_...".
        case  LAYOUT_LAYOUTFILESHAREDIALOG: {
          if ("layout/layout_file_share_dialog_0".equals(tag)) {
            return new LayoutFileShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_share_dialog is invalid. Received: " + tag);
        }
        // Last case, for local number 48; a new layout added after it would take 49 and grow the
        // capacity figures of both lookup tables to match.
        case  LAYOUT_LAYOUTREMINDVIP: {
          if ("layout/layout_remind_vip_0".equals(tag)) {
            return new LayoutRemindVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remind_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id this mapper does not know, leaving the layout to another mapper.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before the lookup, so views[0] below can never go out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognised layout still requires a tagged first view and throws when that tag is null,
      // just as the single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // For any input that passes the checks above, this overload ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id; 0 serves as the "unknown" answer, in line
   * with the absent-key convention used by the sparse tables.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, since HashMap.get on null would only look for a null key
    // that is never stored.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup loads that holder class and fills its map, so the
    // string table costs nothing until a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, hence the explicit check; for example
    // "layout/item_my_0" gives R.layout.item_my, while "layout/item_my_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name via a SparseArray, which returns null for keys it
   * lacks: 2 gives "viewModel", while -1 or 4 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh two-element list on each call, so callers may modify it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the base-adapters mapper from androidx data binding; the second
    // comes from the com.chad.library package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it only when sKeys is first read, so the name table is filled
   * on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Only ids 0 to 3 are populated; the capacity of 4 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is stored under the name "_all"; ids 1 to 3 name the variables data, viewModel and
      // vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holder class, initialized lazily on the first getLayoutId call that gets past the null check;
   * its map is never written after the static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 48 becomes a 64-bucket table whose 0.75 load threshold is 48, so all
     * 48 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must match, character for character, the tag literal in the corresponding
      // getDataBinder case, and maps to the resource id rather than to the local number used by
      // the switch.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_advise_0", R.layout.activity_advise);
      sKeys.put("layout/activity_audio_cut_0", R.layout.activity_audio_cut);
      sKeys.put("layout/activity_audio_cut_deal_0", R.layout.activity_audio_cut_deal);
      sKeys.put("layout/activity_audio_merge_0", R.layout.activity_audio_merge);
      sKeys.put("layout/activity_audio_to_word_0", R.layout.activity_audio_to_word);
      sKeys.put("layout/activity_audio_trans_0", R.layout.activity_audio_trans);
      sKeys.put("layout/activity_audio_type_trans_0", R.layout.activity_audio_type_trans);
      sKeys.put("layout/activity_choose_host_0", R.layout.activity_choose_host);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_import_audio_0", R.layout.activity_import_audio);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_record_to_word_0", R.layout.activity_record_to_word);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_url_to_word_0", R.layout.activity_url_to_word);
      sKeys.put("layout/activity_video_to_audio_0", R.layout.activity_video_to_audio);
      sKeys.put("layout/activity_video_to_word_0", R.layout.activity_video_to_word);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_word_to_audio_0", R.layout.activity_word_to_audio);
      // Keys keep the same prefix and "_0" suffix for fragment layouts, so one naming rule covers
      // every entry.
      sKeys.put("layout/fragment_audio_cut_0", R.layout.fragment_audio_cut);
      sKeys.put("layout/fragment_audio_merge_0", R.layout.fragment_audio_merge);
      sKeys.put("layout/fragment_audio_type_trans_0", R.layout.fragment_audio_type_trans);
      sKeys.put("layout/fragment_choose_host_item_0", R.layout.fragment_choose_host_item);
      sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_import_audio_item_0", R.layout.fragment_import_audio_item);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/item_about_us_0", R.layout.item_about_us);
      sKeys.put("layout/item_audio_cut_0", R.layout.item_audio_cut);
      sKeys.put("layout/item_audio_item_0", R.layout.item_audio_item);
      sKeys.put("layout/item_audio_merge_0", R.layout.item_audio_merge);
      sKeys.put("layout/item_audio_trans_0", R.layout.item_audio_trans);
      sKeys.put("layout/item_audio_type_trans_0", R.layout.item_audio_type_trans);
      sKeys.put("layout/item_customer_service_0", R.layout.item_customer_service);
      sKeys.put("layout/item_files_0", R.layout.item_files);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_home_files_0", R.layout.item_home_files);
      sKeys.put("layout/item_host_item_0", R.layout.item_host_item);
      sKeys.put("layout/item_my_0", R.layout.item_my);
      sKeys.put("layout/item_my_vip_0", R.layout.item_my_vip);
      sKeys.put("layout/item_vip_info_0", R.layout.item_vip_info);
      sKeys.put("layout/item_vip_item_0", R.layout.item_vip_item);
      sKeys.put("layout/layout_file_share_dialog_0", R.layout.layout_file_share_dialog);
      // Final entry; its count, together with the one in INTERNAL_LAYOUT_ID_LOOKUP, matches the 48
      // local constants, and a layout added to one table must be added to both.
      sKeys.put("layout/layout_remind_vip_0", R.layout.layout_remind_vip);
    }
  }
}
