/*
 * Works out which generated binding class to build for an inflated layout, and translates between
 * layout tags, layout resource ids and binding-variable names for the data binding library. A
 * static table first maps each layout resource id to a private number from 1 to 27. getDataBinder
 * switches on that number, checks the root view's tag against the one string expected for that
 * layout, and constructs the matching BindingImpl. getLayoutId and convertBrIdToString answer the
 * reverse lookups from two nested tables that load on first use. collectDependencies returns the
 * mappers of the other libraries whose layouts this class does not handle.
 */
package com.taldano.speech;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.databinding.ActivityAudioEditBindingImpl;
import com.taldano.speech.databinding.ActivityAudioEditDealBindingImpl;
import com.taldano.speech.databinding.ActivityAudioToWordBindingImpl;
import com.taldano.speech.databinding.ActivityAudioTransBindingImpl;
import com.taldano.speech.databinding.ActivityImportAudioBindingImpl;
import com.taldano.speech.databinding.ActivityMainBindingImpl;
import com.taldano.speech.databinding.ActivityPictureToAudioBindingImpl;
import com.taldano.speech.databinding.ActivityRecordBindingImpl;
import com.taldano.speech.databinding.ActivityRecordToWordBindingImpl;
import com.taldano.speech.databinding.ActivityUriToWordBindingImpl;
import com.taldano.speech.databinding.ActivityWebviewBindingImpl;
import com.taldano.speech.databinding.ActivityWordToAudioBindingImpl;
import com.taldano.speech.databinding.FragmentAudioEditBindingImpl;
import com.taldano.speech.databinding.FragmentFilesBindingImpl;
import com.taldano.speech.databinding.FragmentHomeBindingImpl;
import com.taldano.speech.databinding.FragmentImportAudioItemBindingImpl;
import com.taldano.speech.databinding.FragmentToolsBindingImpl;
import com.taldano.speech.databinding.FragmentWordToAudioBindingImpl;
import com.taldano.speech.databinding.ItemAudioEditBindingImpl;
import com.taldano.speech.databinding.ItemAudioItemBindingImpl;
import com.taldano.speech.databinding.ItemAudioTransBindingImpl;
import com.taldano.speech.databinding.ItemFilesBindingImpl;
import com.taldano.speech.databinding.ItemHomeBindingImpl;
import com.taldano.speech.databinding.ItemHomeFilesBindingImpl;
import com.taldano.speech.databinding.ItemHostItemBindingImpl;
import com.taldano.speech.databinding.LayoutFileShareDialogBindingImpl;
import com.taldano.speech.databinding.LayoutRemindVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures must agree for each layout: a private number constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If any one is left out, the lookups for that layout give null or 0 instead
 * of a binding or id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers run densely from 1 to 27 and must stay unique and above zero, because 0 is
   * what the lookup table returns for a layout id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYAUDIOEDIT = 1;

  private static final int LAYOUT_ACTIVITYAUDIOEDITDEAL = 2;

  private static final int LAYOUT_ACTIVITYAUDIOTOWORD = 3;

  private static final int LAYOUT_ACTIVITYAUDIOTRANS = 4;

  private static final int LAYOUT_ACTIVITYIMPORTAUDIO = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPICTURETOAUDIO = 7;

  private static final int LAYOUT_ACTIVITYRECORD = 8;

  private static final int LAYOUT_ACTIVITYRECORDTOWORD = 9;

  private static final int LAYOUT_ACTIVITYURITOWORD = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_ACTIVITYWORDTOAUDIO = 12;

  private static final int LAYOUT_FRAGMENTAUDIOEDIT = 13;

  private static final int LAYOUT_FRAGMENTFILES = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTIMPORTAUDIOITEM = 16;

  private static final int LAYOUT_FRAGMENTTOOLS = 17;

  private static final int LAYOUT_FRAGMENTWORDTOAUDIO = 18;

  private static final int LAYOUT_ITEMAUDIOEDIT = 19;

  private static final int LAYOUT_ITEMAUDIOITEM = 20;

  private static final int LAYOUT_ITEMAUDIOTRANS = 21;

  private static final int LAYOUT_ITEMFILES = 22;

  private static final int LAYOUT_ITEMHOME = 23;

  private static final int LAYOUT_ITEMHOMEFILES = 24;

  private static final int LAYOUT_ITEMHOSTITEM = 25;

  private static final int LAYOUT_LAYOUTFILESHAREDIALOG = 26;

  /**
   * The highest number, 27, equals the entry count, which is also the capacity hint passed to both
   * the SparseIntArray and the tag HashMap below.
   */
  private static final int LAYOUT_LAYOUTREMINDVIP = 27;

  /**
   * Keyed by R.layout resource id. SparseIntArray stores int keys without boxing and returns 0 for
   * a missing key, which getDataBinder reads as a layout not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once during class initialization; nothing in the shown code writes to the table
    // afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_edit, LAYOUT_ACTIVITYAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_edit_deal, LAYOUT_ACTIVITYAUDIOEDITDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_to_word, LAYOUT_ACTIVITYAUDIOTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_trans, LAYOUT_ACTIVITYAUDIOTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_audio, LAYOUT_ACTIVITYIMPORTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_to_audio, LAYOUT_ACTIVITYPICTURETOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_to_word, LAYOUT_ACTIVITYRECORDTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uri_to_word, LAYOUT_ACTIVITYURITOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_to_audio, LAYOUT_ACTIVITYWORDTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_edit, LAYOUT_FRAGMENTAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_audio_item, LAYOUT_FRAGMENTIMPORTAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_to_audio, LAYOUT_FRAGMENTWORDTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_edit, LAYOUT_ITEMAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_item, LAYOUT_ITEMAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_trans, LAYOUT_ITEMAUDIOTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_files, LAYOUT_ITEMHOMEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_host_item, LAYOUT_ITEMHOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_share_dialog, LAYOUT_LAYOUTFILESHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remind_vip, LAYOUT_LAYOUTREMINDVIP);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null when layoutId
   * is not in the table, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag differs from the expected string. Example:
   * R.layout.fragment_home maps to 15, and a tag of "layout/fragment_home_0" then yields a
   * FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module or library maps to 0 here, so the tag check is skipped and
    // the method returns null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any case, so the method fails loudly for every known
      // layout rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Calling equals on the literal means a tag of any
      // other type, such as an Integer, fails the match and reaches the throw instead of causing a
      // different error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOEDIT: {
          if ("layout/activity_audio_edit_0".equals(tag)) {
            return new ActivityAudioEditBindingImpl(component, view);
          }
          // The message includes the received tag, so a log shows both the layout that was
          // inflated and the tag its root actually carried.
          throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOEDITDEAL: {
          if ("layout/activity_audio_edit_deal_0".equals(tag)) {
            return new ActivityAudioEditDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_edit_deal is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYIMPORTAUDIO: {
          if ("layout/activity_import_audio_0".equals(tag)) {
            return new ActivityImportAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURETOAUDIO: {
          if ("layout/activity_picture_to_audio_0".equals(tag)) {
            return new ActivityPictureToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_to_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTOWORD: {
          if ("layout/activity_record_to_word_0".equals(tag)) {
            return new ActivityRecordToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURITOWORD: {
          if ("layout/activity_uri_to_word_0".equals(tag)) {
            return new ActivityUriToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uri_to_word is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTAUDIOEDIT: {
          if ("layout/fragment_audio_edit_0".equals(tag)) {
            return new FragmentAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_edit is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDTOAUDIO: {
          if ("layout/fragment_word_to_audio_0".equals(tag)) {
            return new FragmentWordToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word_to_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOEDIT: {
          if ("layout/item_audio_edit_0".equals(tag)) {
            return new ItemAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOITEM: {
          if ("layout/item_audio_item_0".equals(tag)) {
            return new ItemAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOTRANS: {
          if ("layout/item_audio_trans_0".equals(tag)) {
            return new ItemAudioTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILES: {
          if ("layout/item_files_0".equals(tag)) {
            return new ItemFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        // The match is on the whole string. For example, inflating item_home with a root tagged
        // "layout/item_home_files_0" throws here, even though the two names share a prefix.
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
        case  LAYOUT_LAYOUTFILESHAREDIALOG: {
          if ("layout/layout_file_share_dialog_0".equals(tag)) {
            return new LayoutFileShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_share_dialog is invalid. Received: " + tag);
        }
        // This case covers number 27. Any number outside 1 to 27 matches no case and falls through
        // to the final return null.
        case  LAYOUT_LAYOUTREMINDVIP: {
          if ("layout/layout_remind_vip_0".equals(tag)) {
            return new LayoutRemindVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remind_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in the table, or when its number has no case in the
    // switch.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, reading the tag from the first one. A
   * null or empty array returns null before any lookup. The switch lists no cases, so a known
   * layout whose first view has a tag still returns null, and an untagged first view throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that passes the null and empty test ends here, unless the tag check throws first.
    return null;
  }

  /**
   * Reverses the tag check by mapping a tag string such as "layout/item_files_0" to
   * R.layout.item_files. A null tag returns 0 straight away, and an unknown tag also gives 0.
   * Testing tmpVal for null before returning keeps a missing Integer from being unboxed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads its table, so the 27 string keys are
    // built only if a tag lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id from BR: 0 gives "_all", 1 gives "data" and 2 gives
   * "vm". Any other id yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules whose layouts this class does not handle, for a caller that
   * merges mappers and consults them when the methods here return null or 0. Each call builds a
   * new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.talbedor.utils.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is created on first use of convertBrIdToString, not when
   * the outer class loads. Its ids must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Names are stored exactly as the field names appear in BR, with no prefix.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Uses the same load-on-first-use pattern for the tag-to-layout lookup, which only getLayoutId
   * reads. Keys must equal the literal tags checked in getDataBinder, or a tag accepted there
   * would return 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Values are R.layout ids, the same ones used as keys of INTERNAL_LAYOUT_ID_LOOKUP. Together
      // the two tables form a round trip: tag to layout id here, and layout id to private number
      // there.
      sKeys.put("layout/activity_audio_edit_0", com.taldano.speech.R.layout.activity_audio_edit);
      sKeys.put("layout/activity_audio_edit_deal_0", com.taldano.speech.R.layout.activity_audio_edit_deal);
      sKeys.put("layout/activity_audio_to_word_0", com.taldano.speech.R.layout.activity_audio_to_word);
      sKeys.put("layout/activity_audio_trans_0", com.taldano.speech.R.layout.activity_audio_trans);
      sKeys.put("layout/activity_import_audio_0", com.taldano.speech.R.layout.activity_import_audio);
      sKeys.put("layout/activity_main_0", com.taldano.speech.R.layout.activity_main);
      sKeys.put("layout/activity_picture_to_audio_0", com.taldano.speech.R.layout.activity_picture_to_audio);
      sKeys.put("layout/activity_record_0", com.taldano.speech.R.layout.activity_record);
      sKeys.put("layout/activity_record_to_word_0", com.taldano.speech.R.layout.activity_record_to_word);
      sKeys.put("layout/activity_uri_to_word_0", com.taldano.speech.R.layout.activity_uri_to_word);
      sKeys.put("layout/activity_webview_0", com.taldano.speech.R.layout.activity_webview);
      sKeys.put("layout/activity_word_to_audio_0", com.taldano.speech.R.layout.activity_word_to_audio);
      sKeys.put("layout/fragment_audio_edit_0", com.taldano.speech.R.layout.fragment_audio_edit);
      sKeys.put("layout/fragment_files_0", com.taldano.speech.R.layout.fragment_files);
      sKeys.put("layout/fragment_home_0", com.taldano.speech.R.layout.fragment_home);
      sKeys.put("layout/fragment_import_audio_item_0", com.taldano.speech.R.layout.fragment_import_audio_item);
      sKeys.put("layout/fragment_tools_0", com.taldano.speech.R.layout.fragment_tools);
      sKeys.put("layout/fragment_word_to_audio_0", com.taldano.speech.R.layout.fragment_word_to_audio);
      sKeys.put("layout/item_audio_edit_0", com.taldano.speech.R.layout.item_audio_edit);
      sKeys.put("layout/item_audio_item_0", com.taldano.speech.R.layout.item_audio_item);
      sKeys.put("layout/item_audio_trans_0", com.taldano.speech.R.layout.item_audio_trans);
      sKeys.put("layout/item_files_0", com.taldano.speech.R.layout.item_files);
      sKeys.put("layout/item_home_0", com.taldano.speech.R.layout.item_home);
      sKeys.put("layout/item_home_files_0", com.taldano.speech.R.layout.item_home_files);
      sKeys.put("layout/item_host_item_0", com.taldano.speech.R.layout.item_host_item);
      sKeys.put("layout/layout_file_share_dialog_0", com.taldano.speech.R.layout.layout_file_share_dialog);
      sKeys.put("layout/layout_remind_vip_0", com.taldano.speech.R.layout.layout_remind_vip);
    }
  }
}
