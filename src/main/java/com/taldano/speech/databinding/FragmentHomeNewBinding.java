/*
 * Binds the fragment_home_new layout with plain view binding: a RelativeLayout root and fourteen
 * named child views held as final fields. inflate builds the tree and passes it to bind, which
 * finds each child by id in a fixed order and, at the first one missing, throws with that id's
 * resource name; otherwise it returns a holder whose fields never change.
 */
package com.taldano.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeAudioortext;

  @NonNull
  public final ImageView homeFanyi;

  @NonNull
  public final ImageView homeFileList;

  @NonNull
  public final ImageView homeGeshi;

  @NonNull
  public final ImageView homeRecording;

  @NonNull
  public final ImageView homeTextZhuanYuyin;

  @NonNull
  public final ImageView homeUserCenter;

  @NonNull
  public final ImageView homeZhuanYuyin;

  @NonNull
  public final ImageView ivHomeVip;

  @NonNull
  public final ImageView ivLysb;

  @NonNull
  public final RelativeLayout llF;

  @NonNull
  public final NestedScrollView llNest;

  @NonNull
  public final RecyclerView rvAllFiles;

  @NonNull
  public final TextView tvAll;

  private FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeAudioortext, @NonNull ImageView homeFanyi,
      @NonNull ImageView homeFileList, @NonNull ImageView homeGeshi,
      @NonNull ImageView homeRecording, @NonNull ImageView homeTextZhuanYuyin,
      @NonNull ImageView homeUserCenter, @NonNull ImageView homeZhuanYuyin,
      @NonNull ImageView ivHomeVip, @NonNull ImageView ivLysb, @NonNull RelativeLayout llF,
      @NonNull NestedScrollView llNest, @NonNull RecyclerView rvAllFiles, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.homeAudioortext = homeAudioortext;
    this.homeFanyi = homeFanyi;
    this.homeFileList = homeFileList;
    this.homeGeshi = homeGeshi;
    this.homeRecording = homeRecording;
    this.homeTextZhuanYuyin = homeTextZhuanYuyin;
    this.homeUserCenter = homeUserCenter;
    this.homeZhuanYuyin = homeZhuanYuyin;
    this.ivHomeVip = ivHomeVip;
    this.ivLysb = ivLysb;
    this.llF = llF;
    this.llNest = llNest;
    this.rvAllFiles = rvAllFiles;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached tree the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the returned view is the layout root; parent
    // is still passed so that root gets layout params, and it is added afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after it reports exactly the first view missing in lookup order. For example, if
    // home_geshi is absent, the first three lookups succeed, id becomes R.id.home_geshi, the null
    // check breaks out, and the exception message ends with that id's resource name.
    missingId: {
      id = R.id.home_audioortext;
      ImageView homeAudioortext = rootView.findViewById(id);
      if (homeAudioortext == null) {
        break missingId;
      }
      id = R.id.home_fanyi;
      ImageView homeFanyi = rootView.findViewById(id);
      if (homeFanyi == null) {
        break missingId;
      }
      id = R.id.home_file_list;
      ImageView homeFileList = rootView.findViewById(id);
      if (homeFileList == null) {
        break missingId;
      }
      id = R.id.home_geshi;
      ImageView homeGeshi = rootView.findViewById(id);
      if (homeGeshi == null) {
        break missingId;
      }
      id = R.id.home_recording;
      ImageView homeRecording = rootView.findViewById(id);
      if (homeRecording == null) {
        break missingId;
      }
      id = R.id.home_text_zhuan_yuyin;
      ImageView homeTextZhuanYuyin = rootView.findViewById(id);
      if (homeTextZhuanYuyin == null) {
        break missingId;
      }
      id = R.id.home_user_center;
      ImageView homeUserCenter = rootView.findViewById(id);
      if (homeUserCenter == null) {
        break missingId;
      }
      id = R.id.home_zhuan_yuyin;
      ImageView homeZhuanYuyin = rootView.findViewById(id);
      if (homeZhuanYuyin == null) {
        break missingId;
      }
      id = R.id.ivHomeVip;
      ImageView ivHomeVip = rootView.findViewById(id);
      if (ivHomeVip == null) {
        break missingId;
      }
      id = R.id.iv_lysb;
      ImageView ivLysb = rootView.findViewById(id);
      if (ivLysb == null) {
        break missingId;
      }
      id = R.id.llF;
      // llF and llNest are looked up like the images; the declared type must match the layout's
      // view, or the assignment throws ClassCastException.
      RelativeLayout llF = rootView.findViewById(id);
      if (llF == null) {
        break missingId;
      }
      id = R.id.llNest;
      NestedScrollView llNest = rootView.findViewById(id);
      if (llNest == null) {
        break missingId;
      }
      id = R.id.rvAllFiles;
      RecyclerView rvAllFiles = rootView.findViewById(id);
      if (rvAllFiles == null) {
        break missingId;
      }
      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new FragmentHomeNewBinding((RelativeLayout) rootView, homeAudioortext, homeFanyi,
          homeFileList, homeGeshi, homeRecording, homeTextZhuanYuyin, homeUserCenter,
          homeZhuanYuyin, ivHomeVip, ivLysb, llF, llNest, rvAllFiles, tvAll);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which
    // layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
