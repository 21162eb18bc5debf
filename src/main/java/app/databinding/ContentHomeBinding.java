package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.views.RoundImageView;

/**
 * Views of the audio home tab. The constructor takes the views in the order of their ids
 * (bottom_player_layout ... voice_playlist_viewall); the fields carry the names the tab reads:
 * tagList, itemList, thirdList, listView and secondList hold the update list, passages, playlist,
 * livro and plan rows, each under its section title layout (updateTitle, passagesTitle,
 * playlistLayout, livroTitle, planTitle) and title text; detailText1 to detailText4 are the four
 * "view all" buttons.
 */
public abstract class ContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout livroTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout passagesTitle;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout planTitle;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout playlistLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout updateTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText1;

  public ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomPlayerLayout,
      RoundImageView cover,
      FrameLayout coverLayout,
      TextView descr,
      FrameLayout emptyView,
      RecyclerView livroRecyclerview,
      TextView livroTitle,
      RelativeLayout livroTitleLayout,
      TextView name,
      RecyclerView passagesRecyclerview,
      TextView passagesTitle,
      RelativeLayout passagesTitleLayout,
      RecyclerView planRecyclerview,
      TextView planTitle,
      RelativeLayout planTitleLayout,
      ImageView playIcon,
      RecyclerView playlistRecyclerview,
      TextView playlistTitle,
      RelativeLayout playlistTitleLayout,
      ImageView startPlayingBtn,
      FrameLayout topBannerLayout,
      RecyclerView updatelistRecyclerview,
      TextView updatelistTitle,
      RelativeLayout updatelistTitleLayout,
      LinearLayout voiceContentLayout,
      TextView voiceLivroViewall,
      TextView voicePassagesViewall,
      TextView voicePlansViewall,
      TextView voicePlaylistViewall) {
    // _localFieldCount is forwarded unchanged; the subclass decides how many observable fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomPlayerLayout;
    this.avatarImage = cover;
    this.badgeFrame = coverLayout;
    this.infoText = descr;
    this.loadingLayout = emptyView;
    this.listView = livroRecyclerview;
    this.subtitleText = livroTitle;
    this.livroTitle = livroTitleLayout;
    this.titleText = name;
    this.itemList = passagesRecyclerview;
    this.countText = passagesTitle;
    this.passagesTitle = passagesTitleLayout;
    this.secondList = planRecyclerview;
    this.statusText = planTitle;
    this.planTitle = planTitleLayout;
    this.thirdList = playlistRecyclerview;
    this.labelText = playlistTitle;
    this.playlistLayout = playlistTitleLayout;
    this.iconImage = startPlayingBtn;
    this.topFrame = topBannerLayout;
    this.tagList = updatelistRecyclerview;
    this.headerText = updatelistTitle;
    this.updateTitle = updatelistTitleLayout;
    this.contentLayout = voiceContentLayout;
    this.detailText2 = voiceLivroViewall;
    this.detailText4 = voicePassagesViewall;
    this.detailText3 = voicePlansViewall;
    this.detailText1 = voicePlaylistViewall;
  }
}
