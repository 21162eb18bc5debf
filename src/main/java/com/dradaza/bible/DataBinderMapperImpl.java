/*
 * Maps layout resource ids and root-view tags to binding classes for the androidx data-binding
 * library. A static SparseIntArray turns each R.layout id into a dense internal id from 1 to 179.
 * getDataBinder uses that id's block of fifty to pick a switch, compares the root view's tag with
 * the one "layout/<name>_0" string each case accepts, and constructs the matching binding,
 * throwing when the tag differs. getLayoutId goes the other way, from tag string to R.layout id,
 * and convertBrIdToString turns the eight BR variable ids into names. The tables are built once in
 * static initializers and only read afterwards.
 */
package com.dradaza.bible;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import app.databinding.AboutUsBinding2;
import app.databinding.SelectLanguageBindingImpl;
import app.databinding.BottomFinishBindingImpl;
import app.databinding.NestedScrollBindingImpl;
import app.databinding.ThoughtsBindingImpl;
import app.databinding.DayNumBindingImpl;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.ShareBarBinding;
import app.databinding.HandHintBinding;
import app.databinding.DevotionCardBinding;
import app.databinding.MyPageBinding;
import app.databinding.PlanItemBinding;
import app.databinding.TitleBarBinding;
import app.databinding.OptionItemBinding;
import app.databinding.MyDataFragmentBindingImpl;
import app.databinding.RecyclerLayoutBindingImpl;
import app.databinding.ReadTeamAwardBindingImpl;
import app.databinding.MedalFragmentBindingImpl;
import app.databinding.ChristmasImageBinding;
import app.databinding.InviteJoinTeamDialogBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.ChapterVoiceBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.DevotionAudioBinding;
import app.databinding.CheckinBinding;
import app.databinding.PlanItemBinding2;
import app.databinding.QuizItemBinding;
import app.databinding.QuestionBinding;
import app.databinding.RecyclerEmptyBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.ChapterCardBindingImpl;
import app.databinding.ReaderHeaderBindingImpl;
import app.databinding.ConfirmDialogBindingImpl2;
import app.databinding.MedalDialogBindingImpl;
import app.databinding.ProvisionBindingImpl;
import app.databinding.ViewPagerTabsBinding;
import app.databinding.HomePagerBinding;
import app.databinding.DiscoverBinding;
import app.databinding.CheckinBinding2;
import app.databinding.PlanItemBinding4;
import app.databinding.PlanDayItemBinding;
import app.databinding.TeamMemberBinding;
import app.databinding.ChapterListEmptyBinding;
import app.databinding.ReadGuideBinding;
import app.databinding.ReadNoteStatusBinding;
import app.databinding.BottomPlayerBinding;
import app.databinding.DialogBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.ShareSheetBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentPointBinding;
import app.databinding.PlanItemBinding5;
import app.databinding.HomePlanItemBinding;
import app.databinding.TaskItemBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.PrayBinding;
import app.databinding.RecruitBinding;
import app.databinding.PurchaseBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.FinishBinding;
import app.databinding.ShareImageBinding;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.NumberDescBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.ItemCheckinBindingImpl;
import app.databinding.UploadItemBindingImpl;
import app.databinding.TodayDevotionBindingImpl;
import app.databinding.ColorPickerBindingImpl;
import app.databinding.BibleAuthorityBinding;
import app.databinding.PrayerPlayerBinding;
import app.databinding.RegisterBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.CommentReplyBinding;
import app.databinding.ReadingPlanBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.InputCodeBinding;
import app.databinding.FragmentHomeNewCovidBinding;
import app.databinding.FragmentStudyHubBinding;
import app.databinding.FragmentStoryDetailBinding;
import app.databinding.HomeEntranceBinding;
import app.databinding.ItemUserCirclesBinding;
import app.databinding.FontSettingBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.SecondUnitBinding;
import app.databinding.LoginBinding;
import app.databinding.PlayerSheetBinding;
import app.databinding.ActionMenuBinding;
import app.databinding.PlanDialogBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.BookmarkListBinding;
import app.databinding.HomeBinding;
import app.databinding.ViewPagerTabBinding;
import app.databinding.ReplyBinding;
import app.databinding.ShareBinding;
import app.databinding.ListItemBinding2;
import app.databinding.EditParagraphBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.BackButtonBinding;
import app.databinding.PurchaseSkuBinding;
import app.databinding.PlayerListBinding;
import app.databinding.CommentActionsBinding;
import app.databinding.ConfirmDialogBinding4;
import app.databinding.DialogTextBinding;
import app.databinding.SpeedControlBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.PlanBinding;
import app.databinding.CrossWordPlayBinding;
import app.databinding.ShareCardBinding2;
import app.databinding.InviteJoinTeamBinding;
import app.databinding.EditPositionBinding;
import app.databinding.ShareContentBinding;
import app.databinding.QuizBinding;
import app.databinding.ReportBinding;
import app.databinding.LoadingBinding;
import app.databinding.ConfigBinding;
import app.databinding.PolicyBinding;
import app.databinding.SurveyBinding;
import app.databinding.MessageBinding;
import app.databinding.PlanBinding2;
import app.databinding.ReadActivityBinding;
import app.databinding.QuizResultBinding;
import app.databinding.ShareImageBinding2;
import app.databinding.CommentInputBinding;
import app.databinding.ShareContentBinding2;
import app.databinding.OverGuideBindingImpl;
import app.databinding.QuizResultBindingImpl;
import app.databinding.CommunityBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.ZenmeVelBindingImpl;
import app.databinding.GuideDialogBindingImpl;
import app.databinding.TopicBindingImpl;
import app.databinding.CommunityMessageBinding;
import app.databinding.PlanPartPageBinding;
import app.databinding.VoiceHomeBinding;
import app.databinding.EncourageBinding2;
import app.databinding.ShareCardBinding3;
import app.databinding.OperateBarBinding;
import app.databinding.HighlightPopupBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.QuizDiscoverBinding;
import app.databinding.ImageCropBinding2;
import app.databinding.ConfirmDialogBinding5;
import app.databinding.HomePagerBinding2;
import app.databinding.ContentDialogBinding;
import app.databinding.TopicDialogBinding;
import app.databinding.CommunityPostBinding;
import app.databinding.HomeSectionsBinding;
import app.databinding.PlanItemBinding6;
import app.databinding.ForgetPasswordBinding;
import app.databinding.ShareImageBinding3;
import app.databinding.WebContentBinding2;
import app.databinding.ReminderSettingsBinding2;
import app.databinding.ProgressViewBinding;
import app.databinding.ImageActivityBinding;
import app.databinding.DialogChangeTagalogBinding;
import app.databinding.DialogHowAreYouContentLayoutBinding;
import app.databinding.DialogReadTeamAdLayoutBinding;
import app.databinding.DialogUnlockDiscoverQuizBinding;
import app.databinding.FragmentCommunityProtocolBinding;
import app.databinding.FragmentHomeVoicePartLayoutBinding;
import app.databinding.ItemOnedayLayoutBinding;
import app.databinding.ActivityInviteJoinTeamLayoutBinding;
import app.databinding.LayoutShareStylePlanBinding;
import app.databinding.ViewQuizItemLayoutBinding;
import app.databinding.PlanItemBinding7;
import app.databinding.CountdownBinding;
import app.databinding.AdLayoutBinding;
import app.databinding.CheckinBinding3;
import app.databinding.ExpressionBinding;
import app.databinding.DialogBinding2;
import app.databinding.ShareCardBinding4;
import app.databinding.ShareNameBinding;
import app.databinding.SettingsBinding;
import app.databinding.CategoryPlanBinding;
import app.databinding.LoginBinding2;
import app.databinding.RelativeLayoutBinding;
import app.databinding.LevelItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One DataBinderMapper for every data-binding layout in this module. It keeps no instance state:
 * all three tables are static, so every instance sees the same data. The internal ids declared
 * below tie the pieces together. The same number is a value in INTERNAL_LAYOUT_ID_LOOKUP, decides
 * the group in getDataBinder and labels exactly one case, so changing a number means changing all
 * three places together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder reads any value above 0 as a known layout. They run without gaps up to 179, one
   * per layout, and the group arithmetic (id - 1) / 50 relies on that to keep blocks of exactly
   * fifty.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYCHECKINLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCHECKINNEW = 3;

  private static final int LAYOUT_ACTIVITYCHECKINPOINTDETAILLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCHECKINPOINTGETLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCOMMUNITYINFO = 6;

  private static final int LAYOUT_ACTIVITYCOMMUNITYREPLY = 7;

  private static final int LAYOUT_ACTIVITYCROSSWORDDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCROSSWORDHOME = 9;

  private static final int LAYOUT_ACTIVITYENCOURAGELAYOUT = 10;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORDLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYINVITEJOINTEAMLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYMULTIEDITIONLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYMYDATACENTERLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYMYNEWSLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYMYNOTESLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYNEWSDETAILLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYNOTEEDITLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYONEDAYALLLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYONEDAYINSPIRATIONLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYOVERLAYGUIDE = 23;

  private static final int LAYOUT_ACTIVITYPHONECASELAYOUT = 24;

  private static final int LAYOUT_ACTIVITYPLANALARMSETTINGLAYOUT = 25;

  private static final int LAYOUT_ACTIVITYPLANDETAILHEADLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYPLANDETAILLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYPLANLISTCLASSIFICATIONLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYPLANLISTCOMPLETEDLAYOUT = 29;

  private static final int LAYOUT_ACTIVITYPLANTIPLAYOUT = 30;

  private static final int LAYOUT_ACTIVITYPRAYDETAILLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYPRAYDETAILLAYOUT2 = 32;

  private static final int LAYOUT_ACTIVITYPRAYLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYPRESENTACTIVESUCCESSLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYQUIZDETAILLAYOUT = 35;

  private static final int LAYOUT_ACTIVITYQUIZENCOURAGELAYOUT = 36;

  private static final int LAYOUT_ACTIVITYQUIZHOMELAYOUT = 37;

  private static final int LAYOUT_ACTIVITYQUIZLOADDATALAYOUT = 38;

  private static final int LAYOUT_ACTIVITYQUIZSTARTCOUNTDOWNLAYOUT = 39;

  private static final int LAYOUT_ACTIVITYREADRECENTHISTORYLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYREADTEAMDETAILLAYOUT = 41;

  private static final int LAYOUT_ACTIVITYREADMARKSUCCESSLAYOUT = 42;

  private static final int LAYOUT_ACTIVITYREADNOTESETTINGLAYOUT = 43;

  private static final int LAYOUT_ACTIVITYRECRUIT = 44;

  private static final int LAYOUT_ACTIVITYREGISTERLAYOUT = 45;

  private static final int LAYOUT_ACTIVITYREGISTERGUILAYOUT = 46;

  private static final int LAYOUT_ACTIVITYREMOVEADLAYOUT = 47;

  private static final int LAYOUT_ACTIVITYREPORTISSUELAYOUT = 48;

  private static final int LAYOUT_ACTIVITYSHARECOMMUNITY = 49;

  /**
   * Last id of group 0: (50 - 1) / 50 = 0. Ids 1 to 50 are all built in the first switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSHAREIMAGECROPLAYOUT = 50;

  /**
   * First id of group 1: (51 - 1) / 50 = 1, so the second switch in getDataBinder starts here and
   * not at 50.
   */
  private static final int LAYOUT_ACTIVITYSHAREIMAGEEDITLAYOUT = 51;

  private static final int LAYOUT_ACTIVITYSHARESUCCESSLAYOUT = 52;

  private static final int LAYOUT_ACTIVITYTHOUGHTS = 53;

  private static final int LAYOUT_ACTIVITYTOPICMEDALLAYOUT = 54;

  private static final int LAYOUT_ACTIVITYVOICECOMPLETESUCCESSLAYOUT = 55;

  private static final int LAYOUT_ACTIVITYVOICEPASSAGESLAYOUT = 56;

  private static final int LAYOUT_ACTIVITYVOICEPAYLAYOUT = 57;

  private static final int LAYOUT_ACTIVITYVOICEPLAYINGLAYOUT = 58;

  private static final int LAYOUT_ACTIVITYVOICEPLAYLISTDETAILLAYOUT = 59;

  private static final int LAYOUT_ACTIVITYVOICEPLAYLISTLAYOUT = 60;

  /**
   * base_common_layout is the first layout here without an activity_ prefix, and it sits in the
   * middle of group 1. Groups follow the numbers, not the kind of layout, so moving a layout
   * between groups means renumbering it.
   */
  private static final int LAYOUT_BASECOMMONLAYOUT = 61;

  private static final int LAYOUT_COMMONRECYCLERVIEWLAYOUT = 62;

  private static final int LAYOUT_DIALOGBIBLEVOICEHKTWSELECTLAYOUT = 63;

  private static final int LAYOUT_DIALOGCHANGETAGALOG = 64;

  private static final int LAYOUT_DIALOGCHECKINSHAREIMAGELAYOUT = 65;

  private static final int LAYOUT_DIALOGCHECKINTIPSLAYOUT = 66;

  private static final int LAYOUT_DIALOGCHRISTMASLAYOUT = 67;

  private static final int LAYOUT_DIALOGCOMMBASELAYOUT = 68;

  private static final int LAYOUT_DIALOGCOMMTIPSLAYOUT = 69;

  private static final int LAYOUT_DIALOGCOMMONTITLEMESSAGELAYOUT = 70;

  private static final int LAYOUT_DIALOGCOMMUNITYCOMMENTLAYOUT = 71;

  private static final int LAYOUT_DIALOGCOMMUNITYCOMMENTMORELAYOUT = 72;

  private static final int LAYOUT_DIALOGCOMMUNITYINFOMORELAYOUT = 73;

  private static final int LAYOUT_DIALOGCONFIG = 74;

  private static final int LAYOUT_DIALOGDOYOUKNOWLAYOUT = 75;

  private static final int LAYOUT_DIALOGHOMEGUIDE = 76;

  private static final int LAYOUT_DIALOGHOWAREYOUCONTENTLAYOUT = 77;

  private static final int LAYOUT_DIALOGHOWAREYOULAYOUT = 78;

  private static final int LAYOUT_DIALOGINVITEFEEDBACKLAYOUT = 79;

  private static final int LAYOUT_DIALOGINVITETEAMSHARELAYOUT = 80;

  private static final int LAYOUT_DIALOGMEDALGETTIPLAYOUT = 81;

  private static final int LAYOUT_DIALOGPLANALARMLAYOUT = 82;

  private static final int LAYOUT_DIALOGPLANFINISHLAYOUT = 83;

  private static final int LAYOUT_DIALOGPLANLISTDIALOG = 84;

  private static final int LAYOUT_DIALOGPLANLISTOLDDIALOG = 85;

  private static final int LAYOUT_DIALOGPRESENTLAYOUT = 86;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYLAYOUT2 = 87;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYLAYOUTA = 88;

  private static final int LAYOUT_DIALOGQUIZSKIPCOUPONLAYOUT = 89;

  private static final int LAYOUT_DIALOGREADTEAMADLAYOUT = 90;

  private static final int LAYOUT_DIALOGREADTEAMSHARELAYOUT = 91;

  private static final int LAYOUT_DIALOGRECEIVEAWARDWAYLAYOUT = 92;

  private static final int LAYOUT_DIALOGREMINDERTIPSLAYOUT = 93;

  private static final int LAYOUT_DIALOGREMOVEADLAYOUT = 94;

  private static final int LAYOUT_DIALOGSHARE = 95;

  private static final int LAYOUT_DIALOGSHAREIMAGEMOREDETAILLAYOUT = 96;

  private static final int LAYOUT_DIALOGSHAREIMAGEMORELISTLAYOUT = 97;

  private static final int LAYOUT_DIALOGSPLITDOWNLOAD = 98;

  private static final int LAYOUT_DIALOGSTORY = 99;

  /**
   * Last id of group 1: (100 - 1) / 50 is 1.98, which integer division truncates to 1.
   */
  private static final int LAYOUT_DIALOGSURVER = 100;

  /**
   * First id handled by bindingForLayouts101To150, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGTOPICCONTENTLAYOUT = 101;

  private static final int LAYOUT_DIALOGTOPICLAYOUT = 102;

  private static final int LAYOUT_DIALOGUNLOCKDISCOVERQUIZ = 103;

  private static final int LAYOUT_DIALOGVERSE = 104;

  private static final int LAYOUT_DIALOGVERTICALHOMEGUIDE = 105;

  private static final int LAYOUT_DIALOGVOICEBIBLEINDEXCHAPTERITEMLAYOUT = 106;

  private static final int LAYOUT_DIALOGVOICEBIBLEINDEXLAYOUT = 107;

  private static final int LAYOUT_DIALOGVOICEBIBLEINDEXSPACEITEMLAYOUT = 108;

  private static final int LAYOUT_DIALOGVOICEFEEDBACKLAYOUT = 109;

  private static final int LAYOUT_DIALOGVOICEPAYFEEDBACKLAYOUT = 110;

  private static final int LAYOUT_DIALOGVOICEPLAYINGLISTLAYOUT = 111;

  private static final int LAYOUT_DIALOGVOICESPEEDLAYOUT = 112;

  private static final int LAYOUT_DIALOGVOICEVIDEOUNLOCKTIPLAYOUT = 113;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 114;

  private static final int LAYOUT_FRAGMENTCOMMUNITYINPUT = 115;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPROTOCOL = 116;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSUBMIT = 117;

  private static final int LAYOUT_FRAGMENTHOMEDEVOTIONPARTLAYOUT = 118;

  private static final int LAYOUT_FRAGMENTHOMENEW2LAYOUT = 119;

  private static final int LAYOUT_FRAGMENTHOMENEW3 = 120;

  private static final int LAYOUT_FRAGMENTHOMENEW4 = 121;

  private static final int LAYOUT_FRAGMENTHOMENEWCOVIDITEMDATALAYOUT = 122;

  private static final int LAYOUT_FRAGMENTHOMENEWCOVIDLAYOUT = 123;

  private static final int LAYOUT_FRAGMENTHOMENEWHEADLAYOUT = 124;

  private static final int LAYOUT_FRAGMENTHOMENEWLAYOUT = 125;

  private static final int LAYOUT_FRAGMENTHOMEPLANPARTLAYOUT = 126;

  private static final int LAYOUT_FRAGMENTHOMEPLANPARTPAGELAYOUT = 127;

  private static final int LAYOUT_FRAGMENTHOMEQUICKPARTLAYOUT = 128;

  private static final int LAYOUT_FRAGMENTHOMEVOICEPARTLAYOUT = 129;

  private static final int LAYOUT_FRAGMENTMORE = 130;

  private static final int LAYOUT_FRAGMENTMY = 131;

  private static final int LAYOUT_FRAGMENTPAGERDISCOVER = 132;

  private static final int LAYOUT_FRAGMENTPAGERDISCOVER2 = 133;

  private static final int LAYOUT_FRAGMENTPAGERHOME = 134;

  private static final int LAYOUT_FRAGMENTPAGERHOMECARDIMAGE = 135;

  private static final int LAYOUT_FRAGMENTPAGERQUICK = 136;

  private static final int LAYOUT_FRAGMENTPLANMAINLAYOUT = 137;

  private static final int LAYOUT_FRAGMENTPLANMAINNEWLAYOUT = 138;

  private static final int LAYOUT_FRAGMENTREAD = 139;

  private static final int LAYOUT_FRAGMENTVOICE = 140;

  private static final int LAYOUT_ITEMHOMEPLANPARTMYITEM = 141;

  private static final int LAYOUT_ITEMONEDAYLAYOUT = 142;

  private static final int LAYOUT_ITEMPLANCATEGORYCONTENTLAYOUT = 143;

  private static final int LAYOUT_ITEMPLANHLAYOUT = 144;

  private static final int LAYOUT_ITEMPLANLISTFORCLASSIFICATIONLAYOUT = 145;

  private static final int LAYOUT_ITEMPLANLISTFORCOMPELETEDLAYOUT = 146;

  private static final int LAYOUT_ITEMPLANMYITEM = 147;

  private static final int LAYOUT_ITEMSHAREIMAGEBOTTOMLAYOUT = 148;

  private static final int LAYOUT_LAYOUTNEWHOMEENTRANCE = 149;

  /**
   * Last id of group 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTSHAREITEMVIEW = 150;

  /**
   * First id handled by bindingForLayouts151To179: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTSHARESTYLECARD = 151;

  private static final int LAYOUT_LAYOUTSHARESTYLEDATE = 152;

  private static final int LAYOUT_LAYOUTSHARESTYLEDEFAULT = 153;

  private static final int LAYOUT_LAYOUTSHARESTYLEEDIT = 154;

  private static final int LAYOUT_LAYOUTSHARESTYLEPLAN = 155;

  private static final int LAYOUT_LAYOUTSHARESTYLEPRAY = 156;

  private static final int LAYOUT_TITLELAYOUT = 157;

  private static final int LAYOUT_VIEWCROSSWORDITEMLAYOUT = 158;

  private static final int LAYOUT_VIEWHOMEPLANITEMLAYOUT = 159;

  private static final int LAYOUT_VIEWHOMEPLANITEMLAYOUTNEW = 160;

  private static final int LAYOUT_VIEWHOMETODAYDEVOTION = 161;

  private static final int LAYOUT_VIEWINIVTEJOINTEAMCOVERLAYOUT = 162;

  private static final int LAYOUT_VIEWMYDATAITEMLAYOUT = 163;

  private static final int LAYOUT_VIEWMYDATAREADTEAMLAYOUT = 164;

  private static final int LAYOUT_VIEWNEWSDETAILBOTTOMEDITLAYOUT = 165;

  private static final int LAYOUT_VIEWNEWSDETAILBOTTOMOPERATELAYOUT = 166;

  private static final int LAYOUT_VIEWNEWSDETAILTOPLAYOUT = 167;

  private static final int LAYOUT_VIEWQUIZITEMLAYOUT = 168;

  private static final int LAYOUT_VIEWQUIZITEMLIGHTLAYOUT = 169;

  private static final int LAYOUT_VIEWQUIZITEMOPTIONLAYOUT = 170;

  private static final int LAYOUT_VIEWQUIZITEMPAGELAYOUT = 171;

  private static final int LAYOUT_VIEWREADTEAMDETAILMEMBERLAYOUT = 172;

  private static final int LAYOUT_VIEWREADTEAMDETAILMEMBERPROGRESSLAYOUT = 173;

  private static final int LAYOUT_VIEWSHAREIMAGEEDITCOLORLAYOUT = 174;

  private static final int LAYOUT_VIEWSHAREIMAGEEDITFONTLAYOUT = 175;

  private static final int LAYOUT_VIEWSHAREIMAGEEDITPARAGRAPHLAYOUT = 176;

  private static final int LAYOUT_VIEWSHAREIMAGEEDITPOSITIONLAYOUT = 177;

  private static final int LAYOUT_VIEWSHAREIMAGELAYOUT = 178;

  /**
   * Highest id. Group 3 spans 151 to 200 arithmetically, so layouts numbered 180 to 200 would
   * still reach bindingForLayouts151To179 once they have cases there. Id 201 would give group 4,
   * which getDataBinder has no branch for, so that layout would get null instead of a binding.
   */
  private static final int LAYOUT_VIEWSHAREPOPUP = 179;

  /**
   * Resource id to internal id. SparseIntArray keeps its int keys sorted and finds them by binary
   * search without boxing. get returns 0 for an unknown key, which getDataBinder treats as "not
   * this mapper's layout". The capacity of 179 matches the number of puts below, so the backing
   * arrays need not grow while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Runs once, when DataBinderMapperImpl is first initialised; the JVM completes this block
    // before any thread can read the table. The order of puts does not affect lookups, but each
    // value must be the constant whose case expects this layout's tag. A resource id put twice
    // would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us_layout, LAYOUT_ACTIVITYABOUTUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_layout, LAYOUT_ACTIVITYCHECKINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_new, LAYOUT_ACTIVITYCHECKINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_point_detail_layout, LAYOUT_ACTIVITYCHECKINPOINTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkin_point_get_layout, LAYOUT_ACTIVITYCHECKINPOINTGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_info, LAYOUT_ACTIVITYCOMMUNITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_reply, LAYOUT_ACTIVITYCOMMUNITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cross_word_detail, LAYOUT_ACTIVITYCROSSWORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cross_word_home, LAYOUT_ACTIVITYCROSSWORDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encourage_layout, LAYOUT_ACTIVITYENCOURAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_layout, LAYOUT_ACTIVITYFORGETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_join_team_layout, LAYOUT_ACTIVITYINVITEJOINTEAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    // activity_cyrobex_layout maps to LAYOUT_ACTIVITYMULTIEDITIONLAYOUT, which is 14, and its case
    // checks the tag "layout/activity_cyrobex_layout_0". The layout name is what ties the three
    // places together, even though the constant's name does not spell it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cyrobex_layout, LAYOUT_ACTIVITYMULTIEDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_data_center_layout, LAYOUT_ACTIVITYMYDATACENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mynews_layout, LAYOUT_ACTIVITYMYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mynotes_layout, LAYOUT_ACTIVITYMYNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail_layout, LAYOUT_ACTIVITYNEWSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_edit_layout, LAYOUT_ACTIVITYNOTEEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting_layout, LAYOUT_ACTIVITYNOTIFICATIONSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oneday_all_layout, LAYOUT_ACTIVITYONEDAYALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oneday_inspiration_layout, LAYOUT_ACTIVITYONEDAYINSPIRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_guide, LAYOUT_ACTIVITYOVERLAYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_case_layout, LAYOUT_ACTIVITYPHONECASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_alarm_setting_layout, LAYOUT_ACTIVITYPLANALARMSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_detail_head_layout, LAYOUT_ACTIVITYPLANDETAILHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_detail_layout, LAYOUT_ACTIVITYPLANDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_list_classification_layout, LAYOUT_ACTIVITYPLANLISTCLASSIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_list_completed_layout, LAYOUT_ACTIVITYPLANLISTCOMPLETEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_tip_layout, LAYOUT_ACTIVITYPLANTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_detail_layout, LAYOUT_ACTIVITYPRAYDETAILLAYOUT);
    // A separate layout with its own resource id, not a variant of activity_pray_detail_layout. It
    // gets internal id 32, right after that layout's 31, and both resolve in group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_detail_layout_2, LAYOUT_ACTIVITYPRAYDETAILLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_layout, LAYOUT_ACTIVITYPRAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_present_active_success_layout, LAYOUT_ACTIVITYPRESENTACTIVESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_detail_layout, LAYOUT_ACTIVITYQUIZDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_encourage_layout, LAYOUT_ACTIVITYQUIZENCOURAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_home_layout, LAYOUT_ACTIVITYQUIZHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_load_data_layout, LAYOUT_ACTIVITYQUIZLOADDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_start_countdown_layout, LAYOUT_ACTIVITYQUIZSTARTCOUNTDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_recent_history_layout, LAYOUT_ACTIVITYREADRECENTHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_team_detail_layout, LAYOUT_ACTIVITYREADTEAMDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_readmark_success_layout, LAYOUT_ACTIVITYREADMARKSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_readnote_setting_layout, LAYOUT_ACTIVITYREADNOTESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recruit, LAYOUT_ACTIVITYRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_layout, LAYOUT_ACTIVITYREGISTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registergui_layout, LAYOUT_ACTIVITYREGISTERGUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_ad_layout, LAYOUT_ACTIVITYREMOVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_issue_layout, LAYOUT_ACTIVITYREPORTISSUELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_community, LAYOUT_ACTIVITYSHARECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_image_crop_layout, LAYOUT_ACTIVITYSHAREIMAGECROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_image_edit_layout, LAYOUT_ACTIVITYSHAREIMAGEEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_success_layout, LAYOUT_ACTIVITYSHARESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thoughts, LAYOUT_ACTIVITYTHOUGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_medal_layout, LAYOUT_ACTIVITYTOPICMEDALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_complete_success_layout, LAYOUT_ACTIVITYVOICECOMPLETESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_passages_layout, LAYOUT_ACTIVITYVOICEPASSAGESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_pay_layout, LAYOUT_ACTIVITYVOICEPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_playing_layout, LAYOUT_ACTIVITYVOICEPLAYINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_playlist_detail_layout, LAYOUT_ACTIVITYVOICEPLAYLISTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_playlist_layout, LAYOUT_ACTIVITYVOICEPLAYLISTLAYOUT);
    // Trace: R.layout.base_common_layout gives 61, and (61 - 1) / 50 = 1. The group 1 switch then
    // returns LoadingBinding when the root tag is "layout/base_common_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_common_layout, LAYOUT_BASECOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler_view_layout, LAYOUT_COMMONRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bible_voice_hk_tw_select_layout, LAYOUT_DIALOGBIBLEVOICEHKTWSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_tagalog, LAYOUT_DIALOGCHANGETAGALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkin_shareimage_layout, LAYOUT_DIALOGCHECKINSHAREIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkin_tips_layout, LAYOUT_DIALOGCHECKINTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_christmas_layout, LAYOUT_DIALOGCHRISTMASLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comm_base_layout, LAYOUT_DIALOGCOMMBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comm_tips_layout, LAYOUT_DIALOGCOMMTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_title_message_layout, LAYOUT_DIALOGCOMMONTITLEMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_comment_layout, LAYOUT_DIALOGCOMMUNITYCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_comment_more_layout, LAYOUT_DIALOGCOMMUNITYCOMMENTMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_info_more_layout, LAYOUT_DIALOGCOMMUNITYINFOMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config, LAYOUT_DIALOGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_do_you_know_layout, LAYOUT_DIALOGDOYOUKNOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_guide, LAYOUT_DIALOGHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_how_are_you_content_layout, LAYOUT_DIALOGHOWAREYOUCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_how_are_you_layout, LAYOUT_DIALOGHOWAREYOULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_feedback_layout, LAYOUT_DIALOGINVITEFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_team_share_layout, LAYOUT_DIALOGINVITETEAMSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_get_tip_layout, LAYOUT_DIALOGMEDALGETTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_alarm_layout, LAYOUT_DIALOGPLANALARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_finish_layout, LAYOUT_DIALOGPLANFINISHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_list_dialog, LAYOUT_DIALOGPLANLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_list_old_dialog, LAYOUT_DIALOGPLANLISTOLDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_present_layout, LAYOUT_DIALOGPRESENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_layout2, LAYOUT_DIALOGPRIVACYPOLICYLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_layout_a, LAYOUT_DIALOGPRIVACYPOLICYLAYOUTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quiz_skip_coupon_layout, LAYOUT_DIALOGQUIZSKIPCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_team_ad_layout, LAYOUT_DIALOGREADTEAMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_team_share_layout, LAYOUT_DIALOGREADTEAMSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_award_way_layout, LAYOUT_DIALOGRECEIVEAWARDWAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_tips_layout, LAYOUT_DIALOGREMINDERTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_ad_layout, LAYOUT_DIALOGREMOVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_image_more_detail_layout, LAYOUT_DIALOGSHAREIMAGEMOREDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_image_more_list_layout, LAYOUT_DIALOGSHAREIMAGEMORELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_split_download, LAYOUT_DIALOGSPLITDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_story, LAYOUT_DIALOGSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_surver, LAYOUT_DIALOGSURVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topic_content_layout, LAYOUT_DIALOGTOPICCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topic_layout, LAYOUT_DIALOGTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_discover_quiz, LAYOUT_DIALOGUNLOCKDISCOVERQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verse, LAYOUT_DIALOGVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vertical_home_guide, LAYOUT_DIALOGVERTICALHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_bible_index_chapter_item_layout, LAYOUT_DIALOGVOICEBIBLEINDEXCHAPTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_bible_index_layout, LAYOUT_DIALOGVOICEBIBLEINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_bible_index_space_item_layout, LAYOUT_DIALOGVOICEBIBLEINDEXSPACEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_feedback_layout, LAYOUT_DIALOGVOICEFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_pay_feedback_layout, LAYOUT_DIALOGVOICEPAYFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_playing_list_layout, LAYOUT_DIALOGVOICEPLAYINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_speed_layout, LAYOUT_DIALOGVOICESPEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_video_unlock_tip_layout, LAYOUT_DIALOGVOICEVIDEOUNLOCKTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_input, LAYOUT_FRAGMENTCOMMUNITYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_protocol, LAYOUT_FRAGMENTCOMMUNITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_submit, LAYOUT_FRAGMENTCOMMUNITYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_devotion_part_layout, LAYOUT_FRAGMENTHOMEDEVOTIONPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_2_layout, LAYOUT_FRAGMENTHOMENEW2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_3, LAYOUT_FRAGMENTHOMENEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_4, LAYOUT_FRAGMENTHOMENEW4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_covid_itemdata_layout, LAYOUT_FRAGMENTHOMENEWCOVIDITEMDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_covid_layout, LAYOUT_FRAGMENTHOMENEWCOVIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_head_layout, LAYOUT_FRAGMENTHOMENEWHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_layout, LAYOUT_FRAGMENTHOMENEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_plan_part_layout, LAYOUT_FRAGMENTHOMEPLANPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_plan_part_page_layout, LAYOUT_FRAGMENTHOMEPLANPARTPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_quick_part_layout, LAYOUT_FRAGMENTHOMEQUICKPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_voice_part_layout, LAYOUT_FRAGMENTHOMEVOICEPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    // Trace: fragment_my gives 131, and (131 - 1) / 50 = 2, so getDataBinder hands it to
    // bindingForLayouts101To150, whose case returns MyPageBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_discover, LAYOUT_FRAGMENTPAGERDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_discover_2, LAYOUT_FRAGMENTPAGERDISCOVER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_home, LAYOUT_FRAGMENTPAGERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_home_card_image, LAYOUT_FRAGMENTPAGERHOMECARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_quick, LAYOUT_FRAGMENTPAGERQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_main_layout, LAYOUT_FRAGMENTPLANMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_main_new_layout, LAYOUT_FRAGMENTPLANMAINNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read, LAYOUT_FRAGMENTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice, LAYOUT_FRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_plan_part_my_item, LAYOUT_ITEMHOMEPLANPARTMYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oneday_layout, LAYOUT_ITEMONEDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_category_content_layout, LAYOUT_ITEMPLANCATEGORYCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_h_layout, LAYOUT_ITEMPLANHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_list_for_classification_layout, LAYOUT_ITEMPLANLISTFORCLASSIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_list_for_compeleted_layout, LAYOUT_ITEMPLANLISTFORCOMPELETEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_my_item, LAYOUT_ITEMPLANMYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_image_bottom_layout, LAYOUT_ITEMSHAREIMAGEBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_entrance, LAYOUT_LAYOUTNEWHOMEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item_view, LAYOUT_LAYOUTSHAREITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_card, LAYOUT_LAYOUTSHARESTYLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_date, LAYOUT_LAYOUTSHARESTYLEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_default, LAYOUT_LAYOUTSHARESTYLEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_edit, LAYOUT_LAYOUTSHARESTYLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_plan, LAYOUT_LAYOUTSHARESTYLEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_pray, LAYOUT_LAYOUTSHARESTYLEPRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cross_word_item_layout, LAYOUT_VIEWCROSSWORDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_plan_item_layout, LAYOUT_VIEWHOMEPLANITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_plan_item_layout_new, LAYOUT_VIEWHOMEPLANITEMLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_today_devotion, LAYOUT_VIEWHOMETODAYDEVOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inivte_join_team_cover_layout, LAYOUT_VIEWINIVTEJOINTEAMCOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_data_item_layout, LAYOUT_VIEWMYDATAITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_data_readteam_layout, LAYOUT_VIEWMYDATAREADTEAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_detail_bottom_edit_layout, LAYOUT_VIEWNEWSDETAILBOTTOMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_detail_bottom_operate_layout, LAYOUT_VIEWNEWSDETAILBOTTOMOPERATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_detail_top_layout, LAYOUT_VIEWNEWSDETAILTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quiz_item_layout, LAYOUT_VIEWQUIZITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quiz_item_light_layout, LAYOUT_VIEWQUIZITEMLIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quiz_item_option_layout, LAYOUT_VIEWQUIZITEMOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quiz_item_page_layout, LAYOUT_VIEWQUIZITEMPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_read_team_detail_member_layout, LAYOUT_VIEWREADTEAMDETAILMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_read_team_detail_member_progress_layout, LAYOUT_VIEWREADTEAMDETAILMEMBERPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_image_edit_color_layout, LAYOUT_VIEWSHAREIMAGEEDITCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_image_edit_font_layout, LAYOUT_VIEWSHAREIMAGEEDITFONTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_image_edit_paragraph_layout, LAYOUT_VIEWSHAREIMAGEEDITPARAGRAPHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_image_edit_position_layout, LAYOUT_VIEWSHAREIMAGEEDITPOSITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_image_layout, LAYOUT_VIEWSHAREIMAGELAYOUT);
    // Last of the 179 puts. Its value, 179, is the largest internal id and falls in group 3, the
    // final block getDataBinder dispatches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_popup, LAYOUT_VIEWSHAREPOPUP);
  }

  /**
   * Builds the binding for internal ids 101 to 150, the third block of getDataBinder. Each case
   * accepts exactly one tag string and otherwise throws IllegalArgumentException naming the layout
   * and the tag it got. An id outside 101 to 150 matches no case and yields null. Unlike
   * getDataBinder, this method does no null check of its own: a null tag fails every equals and so
   * throws with the message ending "Received: null".
   */
  public final ViewDataBinding bindingForLayouts101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every id from 101 to 150 has its own case below. Each case ends in return or throw, so none
    // falls through into the next, and the order of the cases does not matter.
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGTOPICCONTENTLAYOUT: {
        // The literal goes first in equals, so a tag that is null or not a String compares false
        // instead of throwing NullPointerException. The accepted string is "layout/", then the
        // layout name, then "_0".
        if ("layout/dialog_topic_content_layout_0".equals(tag)) {
          return new TopicBindingImpl(component, view);
        }
        // Reaching the throw means the resource id named this layout but the root view's tag named
        // something else, for example another layout or the same name with a different suffix. The
        // message carries both so the mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for dialog_topic_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPICLAYOUT: {
        if ("layout/dialog_topic_layout_0".equals(tag)) {
          return new TopicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_topic_layout is invalid. Received: " + tag);
      }
      // Id 103: (103 - 1) / 50 = 2, so a view for dialog_unlock_discover_quiz comes here from
      // getDataBinder with its tag already checked for null.
      case  LAYOUT_DIALOGUNLOCKDISCOVERQUIZ: {
        if ("layout/dialog_unlock_discover_quiz_0".equals(tag)) {
          return new DialogUnlockDiscoverQuizBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_discover_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSE: {
        if ("layout/dialog_verse_0".equals(tag)) {
          // Binding class names in this mapper do not follow the layout names: dialog_verse yields
          // ShareCardBinding4. The class to change for a given layout is found by reading its case
          // here, not by guessing from the name.
          return new ShareCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verse is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERTICALHOMEGUIDE: {
        if ("layout/dialog_vertical_home_guide_0".equals(tag)) {
          return new HandHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vertical_home_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEBIBLEINDEXCHAPTERITEMLAYOUT: {
        if ("layout/dialog_voice_bible_index_chapter_item_layout_0".equals(tag)) {
          return new ChapterVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_bible_index_chapter_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEBIBLEINDEXLAYOUT: {
        if ("layout/dialog_voice_bible_index_layout_0".equals(tag)) {
          return new ViewPagerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_bible_index_layout is invalid. Received: " + tag);
      }
      // The chapter-item and space-item layouts of the voice index (ids 106 and 108) are separate
      // layouts with separate tags, so each throws if handed a root view inflated from the other.
      case  LAYOUT_DIALOGVOICEBIBLEINDEXSPACEITEMLAYOUT: {
        if ("layout/dialog_voice_bible_index_space_item_layout_0".equals(tag)) {
          return new ChapterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_bible_index_space_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEFEEDBACKLAYOUT: {
        if ("layout/dialog_voice_feedback_layout_0".equals(tag)) {
          return new ConfirmDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEPAYFEEDBACKLAYOUT: {
        if ("layout/dialog_voice_pay_feedback_layout_0".equals(tag)) {
          return new InputCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_pay_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEPLAYINGLISTLAYOUT: {
        if ("layout/dialog_voice_playing_list_layout_0".equals(tag)) {
          return new BookmarkListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_playing_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICESPEEDLAYOUT: {
        if ("layout/dialog_voice_speed_layout_0".equals(tag)) {
          return new SpeedControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_speed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEVIDEOUNLOCKTIPLAYOUT: {
        if ("layout/dialog_voice_video_unlock_tip_layout_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_video_unlock_tip_layout is invalid. Received: " + tag);
      }
      // Id 114 is the first fragment_ layout. It still lands in group 2, alongside the dialog ids
      // before it, because groups are cut by number alone.
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new CommunityMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYINPUT: {
        if ("layout/fragment_community_input_0".equals(tag)) {
          return new CommunityPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYPROTOCOL: {
        if ("layout/fragment_community_protocol_0".equals(tag)) {
          return new FragmentCommunityProtocolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYSUBMIT: {
        if ("layout/fragment_community_submit_0".equals(tag)) {
          return new ShareNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDEVOTIONPARTLAYOUT: {
        if ("layout/fragment_home_devotion_part_layout_0".equals(tag)) {
          return new DevotionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_devotion_part_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW2LAYOUT: {
        // The "_2" belongs to the layout name fragment_home_new_2_layout; only the trailing "_0"
        // is the suffix the tag adds.
        if ("layout/fragment_home_new_2_layout_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW3: {
        // Here the layout name itself ends in a digit, so the tag ends in "_3_0". Writing it as
        // "layout/fragment_home_new_3" would make every inflation of this layout throw.
        if ("layout/fragment_home_new_3_0".equals(tag)) {
          return new HomePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW4: {
        if ("layout/fragment_home_new_4_0".equals(tag)) {
          return new HomeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWCOVIDITEMDATALAYOUT: {
        // fragment_home_new_covid_itemdata_layout (122) and fragment_home_new_covid_layout (123)
        // differ only in the middle of the name. Each equals compares the whole string, so neither
        // tag can satisfy the other's case.
        if ("layout/fragment_home_new_covid_itemdata_layout_0".equals(tag)) {
          return new NumberDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_covid_itemdata_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWCOVIDLAYOUT: {
        if ("layout/fragment_home_new_covid_layout_0".equals(tag)) {
          return new FragmentHomeNewCovidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_covid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWHEADLAYOUT: {
        if ("layout/fragment_home_new_head_layout_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWLAYOUT: {
        if ("layout/fragment_home_new_layout_0".equals(tag)) {
          return new HomeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPLANPARTLAYOUT: {
        if ("layout/fragment_home_plan_part_layout_0".equals(tag)) {
          return new PlanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_plan_part_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPLANPARTPAGELAYOUT: {
        if ("layout/fragment_home_plan_part_page_layout_0".equals(tag)) {
          return new PlanPartPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_plan_part_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEQUICKPARTLAYOUT: {
        if ("layout/fragment_home_quick_part_layout_0".equals(tag)) {
          return new HomeSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_quick_part_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVOICEPARTLAYOUT: {
        if ("layout/fragment_home_voice_part_layout_0".equals(tag)) {
          return new FragmentHomeVoicePartLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_voice_part_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new MyPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERDISCOVER: {
        if ("layout/fragment_pager_discover_0".equals(tag)) {
          return new DiscoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERDISCOVER2: {
        // fragment_pager_discover_2 keeps its own digit before the suffix, giving "_2_0". It is id
        // 133, distinct from fragment_pager_discover at 132.
        if ("layout/fragment_pager_discover_2_0".equals(tag)) {
          return new DevotionAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_discover_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERHOME: {
        if ("layout/fragment_pager_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERHOMECARDIMAGE: {
        // fragment_pager_home_card_image (135) and fragment_pager_home (134) share a prefix but
        // are separate resources. A root view inflated from one carries a tag that fails the
        // other's check.
        if ("layout/fragment_pager_home_card_image_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_home_card_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGERQUICK: {
        if ("layout/fragment_pager_quick_0".equals(tag)) {
          return new FragmentStudyHubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_quick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANMAINLAYOUT: {
        // fragment_plan_main_layout (137) and fragment_plan_main_new_layout (138) build different
        // bindings, ViewPagerTabBinding and PlanBinding, so the tag decides which one a view gets.
        if ("layout/fragment_plan_main_layout_0".equals(tag)) {
          return new ViewPagerTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANMAINNEWLAYOUT: {
        if ("layout/fragment_plan_main_new_layout_0".equals(tag)) {
          return new PlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_main_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREAD: {
        if ("layout/fragment_read_0".equals(tag)) {
          return new ReadActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICE: {
        if ("layout/fragment_voice_0".equals(tag)) {
          return new VoiceHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPLANPARTMYITEM: {
        if ("layout/item_home_plan_part_my_item_0".equals(tag)) {
          return new PlanItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_plan_part_my_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEDAYLAYOUT: {
        if ("layout/item_oneday_layout_0".equals(tag)) {
          return new ItemOnedayLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_oneday_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANCATEGORYCONTENTLAYOUT: {
        if ("layout/item_plan_category_content_layout_0".equals(tag)) {
          return new CategoryPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_category_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANHLAYOUT: {
        // Id 144. The bindings for the plan item layouts at 141 and 144 to 147 are all different
        // classes, so each layout needs its own case; sharing a case would reject all but one tag.
        if ("layout/item_plan_h_layout_0".equals(tag)) {
          return new PlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_h_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANLISTFORCLASSIFICATIONLAYOUT: {
        if ("layout/item_plan_list_for_classification_layout_0".equals(tag)) {
          return new PlanItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_list_for_classification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANLISTFORCOMPELETEDLAYOUT: {
        if ("layout/item_plan_list_for_compeleted_layout_0".equals(tag)) {
          return new PlanItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_list_for_compeleted_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANMYITEM: {
        if ("layout/item_plan_my_item_0".equals(tag)) {
          return new PlanItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_my_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREIMAGEBOTTOMLAYOUT: {
        if ("layout/item_share_image_bottom_layout_0".equals(tag)) {
          return new UploadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_image_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWHOMEENTRANCE: {
        if ("layout/layout_new_home_entrance_0".equals(tag)) {
          return new HomeEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_home_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREITEMVIEW: {
        // Id 150, the last case in this method. A wrong tag here throws like every other case
        // rather than reaching the null return below.
        if ("layout/layout_share_item_view_0".equals(tag)) {
          return new ShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 101 to 150, which getDataBinder never passes
    // here. A direct caller with another id gets null rather than an exception.
    return null;
  }

  /**
   * Same scheme for ids 151 to 179, the fourth and last block, with 29 cases because the ids stop
   * at 179. Any layout numbered 180 to 200 would also be routed here, since (180 - 1) / 50 is
   * still 3, so its case belongs in this switch. As in the other helper, a null tag is not checked
   * first and simply fails every equals.
   */
  public final ViewDataBinding bindingForLayouts151To179(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases cover 151 through 179 with none missing, so for any id getDataBinder sends here the
    // switch returns or throws.
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTSHARESTYLECARD: {
        // Id 151: (151 - 1) / 50 = 3, which is why the share-card style starts this method rather
        // than ending the previous one.
        if ("layout/layout_share_style_card_0".equals(tag)) {
          return new ShareCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESTYLEDATE: {
        if ("layout/layout_share_style_date_0".equals(tag)) {
          return new ShareImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESTYLEDEFAULT: {
        if ("layout/layout_share_style_default_0".equals(tag)) {
          return new ShareCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESTYLEEDIT: {
        if ("layout/layout_share_style_edit_0".equals(tag)) {
          return new ShareImageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESTYLEPLAN: {
        if ("layout/layout_share_style_plan_0".equals(tag)) {
          return new LayoutShareStylePlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESTYLEPRAY: {
        if ("layout/layout_share_style_pray_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_style_pray is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLELAYOUT: {
        if ("layout/title_layout_0".equals(tag)) {
          // title_layout has no prefix such as activity_ or view_. The tag is still "layout/" plus
          // the bare name plus "_0".
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCROSSWORDITEMLAYOUT: {
        if ("layout/view_cross_word_item_layout_0".equals(tag)) {
          return new QuizItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cross_word_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPLANITEMLAYOUT: {
        // view_home_plan_item_layout (159) and view_home_plan_item_layout_new (160) differ only by
        // a trailing "_new". The tag "layout/view_home_plan_item_layout_0" cannot match case 160,
        // so each view gets the binding of the layout it was inflated from.
        if ("layout/view_home_plan_item_layout_0".equals(tag)) {
          return new PlanDayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_plan_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPLANITEMLAYOUTNEW: {
        if ("layout/view_home_plan_item_layout_new_0".equals(tag)) {
          return new HomePlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_plan_item_layout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETODAYDEVOTION: {
        if ("layout/view_home_today_devotion_0".equals(tag)) {
          return new TodayDevotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_today_devotion is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINIVTEJOINTEAMCOVERLAYOUT: {
        // The tag keeps the layout's own spelling, view_inivte_join_team_cover_layout. equals
        // matches character for character, so correcting the spelling here alone would make this
        // case throw for every view of that layout.
        if ("layout/view_inivte_join_team_cover_layout_0".equals(tag)) {
          return new ItemUserCirclesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inivte_join_team_cover_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYDATAITEMLAYOUT: {
        if ("layout/view_my_data_item_layout_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_data_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYDATAREADTEAMLAYOUT: {
        if ("layout/view_my_data_readteam_layout_0".equals(tag)) {
          return new InviteJoinTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_data_readteam_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSDETAILBOTTOMEDITLAYOUT: {
        if ("layout/view_news_detail_bottom_edit_layout_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_detail_bottom_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSDETAILBOTTOMOPERATELAYOUT: {
        if ("layout/view_news_detail_bottom_operate_layout_0".equals(tag)) {
          return new OperateBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_detail_bottom_operate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSDETAILTOPLAYOUT: {
        if ("layout/view_news_detail_top_layout_0".equals(tag)) {
          return new WebContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_detail_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUIZITEMLAYOUT: {
        // Four quiz item layouts (168 to 171) sit next to each other. Each has its own binding
        // class and tag, and a view from one passed with another's resource id throws here.
        if ("layout/view_quiz_item_layout_0".equals(tag)) {
          return new ViewQuizItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUIZITEMLIGHTLAYOUT: {
        if ("layout/view_quiz_item_light_layout_0".equals(tag)) {
          return new LevelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_item_light_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUIZITEMOPTIONLAYOUT: {
        if ("layout/view_quiz_item_option_layout_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_item_option_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUIZITEMPAGELAYOUT: {
        if ("layout/view_quiz_item_page_layout_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_item_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREADTEAMDETAILMEMBERLAYOUT: {
        if ("layout/view_read_team_detail_member_layout_0".equals(tag)) {
          return new TeamMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_read_team_detail_member_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREADTEAMDETAILMEMBERPROGRESSLAYOUT: {
        if ("layout/view_read_team_detail_member_progress_layout_0".equals(tag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_read_team_detail_member_progress_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREIMAGEEDITCOLORLAYOUT: {
        // The four share-image edit panels (174 to 177) are separate layouts. Each case checks its
        // own tag before constructing its binding.
        if ("layout/view_share_image_edit_color_layout_0".equals(tag)) {
          return new ColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_edit_color_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREIMAGEEDITFONTLAYOUT: {
        if ("layout/view_share_image_edit_font_layout_0".equals(tag)) {
          return new FontSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_edit_font_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREIMAGEEDITPARAGRAPHLAYOUT: {
        if ("layout/view_share_image_edit_paragraph_layout_0".equals(tag)) {
          return new EditParagraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_edit_paragraph_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREIMAGEEDITPOSITIONLAYOUT: {
        if ("layout/view_share_image_edit_position_layout_0".equals(tag)) {
          return new EditPositionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_edit_position_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREIMAGELAYOUT: {
        if ("layout/view_share_image_layout_0".equals(tag)) {
          return new ShareContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREPOPUP: {
        if ("layout/view_share_popup_0".equals(tag)) {
          // Id 179, the last case overall. Its tag check works like the rest, and a mismatch
          // throws with the layout name view_share_popup in the message.
          return new HighlightPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_popup is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 179. Through getDataBinder that cannot happen, because
    // only group 3 ids are sent here.
    return null;
  }

  /**
   * Lists the other mappers whose layouts and BR ids are merged with this one. Returns a new list
   * holding a new instance on every call: the base adapters' mapper (com.chad.library, the
   * adapter library, has no data-binding layouts and so no mapper).
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an R.layout id into a binding for an already inflated root view. Unknown layouts return
   * null without reading the view. Known ones need a non-null tag; then the internal id picks one
   * of four blocks and the matching case checks the tag and constructs the binding. Example:
   * R.layout.view_share_popup gives 179, and (179 - 1) / 50 = 3, so bindingForLayouts151To179
   * returns HighlightPopupBinding when the tag is "layout/view_share_popup_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is why no layout here has
    // internal id 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value from the table lies between 1 and 179, so this one test separates this mapper's
    // layouts from all others; no negative value can come out of the table.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Child views are passed along inside view, and their tags
      // play no part in choosing the binding.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException before any case runs. So when a
        // case's IllegalArgumentException comes through this method, the tag it reports is never
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50; the last two groups live in their own methods.
      int group = (localizedLayoutId - 1) / 50;
      // Group 0 holds ids 1 to 50, and each of them has a case in the switch below.
      if (group == 0) {
        // Every case ends in return or throw, so none falls through, and reordering cases would
        // not change any result.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYABOUTUSLAYOUT: {
            // Id 1. A view inflated from a data-binding layout carries a root tag of this form, so
            // a match here means the view really came from activity_about_us_layout.
            if ("layout/activity_about_us_layout_0".equals(tag)) {
              return new AboutUsBinding2(component, view);
            }
            // The message repeats the layout name and the received tag. A tag naming a different
            // layout shows up here rather than as a wrongly typed binding later.
            throw new IllegalArgumentException("The tag for activity_about_us_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKINLAYOUT: {
            if ("layout/activity_checkin_layout_0".equals(tag)) {
              return new CheckinBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkin_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKINNEW: {
            // activity_checkin_layout (2) and activity_checkin_new (3) are distinct layouts. Each
            // gets its own binding, CheckinBinding or CheckinBinding2, chosen by tag.
            if ("layout/activity_checkin_new_0".equals(tag)) {
              return new CheckinBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkin_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKINPOINTDETAILLAYOUT: {
            if ("layout/activity_checkin_point_detail_layout_0".equals(tag)) {
              return new FragmentPointBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkin_point_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHECKINPOINTGETLAYOUT: {
            if ("layout/activity_checkin_point_get_layout_0".equals(tag)) {
              return new ItemCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkin_point_get_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMMUNITYINFO: {
            if ("layout/activity_community_info_0".equals(tag)) {
              return new FragmentStoryDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_community_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMMUNITYREPLY: {
            if ("layout/activity_community_reply_0".equals(tag)) {
              return new ReplyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_community_reply is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCROSSWORDDETAIL: {
            if ("layout/activity_cross_word_detail_0".equals(tag)) {
              return new CrossWordPlayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cross_word_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCROSSWORDHOME: {
            // activity_cross_word_home yields QuizResultBinding. The binding names here do not
            // track the layouts, so this case is where the pairing is defined.
            if ("layout/activity_cross_word_home_0".equals(tag)) {
              return new QuizResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cross_word_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYENCOURAGELAYOUT: {
            if ("layout/activity_encourage_layout_0".equals(tag)) {
              return new EncourageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_encourage_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFORGETPASSWORDLAYOUT: {
            if ("layout/activity_forget_password_layout_0".equals(tag)) {
              return new ForgetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_password_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEJOINTEAMLAYOUT: {
            if ("layout/activity_invite_join_team_layout_0".equals(tag)) {
              return new ActivityInviteJoinTeamLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_join_team_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGINLAYOUT: {
            if ("layout/activity_login_layout_0".equals(tag)) {
              return new LoginBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMULTIEDITIONLAYOUT: {
            // The tag names activity_cyrobex_layout, matching the put for this id and the key in
            // InnerLayoutIdLookup. Renaming that layout means changing all three strings together.
            if ("layout/activity_cyrobex_layout_0".equals(tag)) {
              return new SelectLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cyrobex_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYDATACENTERLAYOUT: {
            if ("layout/activity_my_data_center_layout_0".equals(tag)) {
              return new MyDataFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_data_center_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYNEWSLAYOUT: {
            if ("layout/activity_mynews_layout_0".equals(tag)) {
              return new RecyclerEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mynews_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYNOTESLAYOUT: {
            if ("layout/activity_mynotes_layout_0".equals(tag)) {
              return new ChapterListEmptyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mynotes_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWSDETAILLAYOUT: {
            if ("layout/activity_news_detail_layout_0".equals(tag)) {
              return new NewsDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_news_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTEEDITLAYOUT: {
            if ("layout/activity_note_edit_layout_0".equals(tag)) {
              return new BibleAuthorityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_note_edit_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGLAYOUT: {
            if ("layout/activity_notification_setting_layout_0".equals(tag)) {
              return new NotificationSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification_setting_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONEDAYALLLAYOUT: {
            if ("layout/activity_oneday_all_layout_0".equals(tag)) {
              return new RecyclerTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_oneday_all_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONEDAYINSPIRATIONLAYOUT: {
            if ("layout/activity_oneday_inspiration_layout_0".equals(tag)) {
              return new ShareContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_oneday_inspiration_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOVERLAYGUIDE: {
            // Trace for id 23: activity_overlay_guide gives 23, and (23 - 1) / 50 = 0, so this
            // group 0 case returns OverGuideBindingImpl for the tag
            // "layout/activity_overlay_guide_0".
            if ("layout/activity_overlay_guide_0".equals(tag)) {
              return new OverGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_overlay_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONECASELAYOUT: {
            if ("layout/activity_phone_case_layout_0".equals(tag)) {
              return new ProductDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_case_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANALARMSETTINGLAYOUT: {
            if ("layout/activity_plan_alarm_setting_layout_0".equals(tag)) {
              return new ReminderSettingsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_alarm_setting_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANDETAILHEADLAYOUT: {
            // activity_plan_detail_head_layout (26) and activity_plan_detail_layout (27) are two
            // layouts. The head layout has its own resource id, tag and binding class.
            if ("layout/activity_plan_detail_head_layout_0".equals(tag)) {
              return new PlanItemBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_detail_head_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANDETAILLAYOUT: {
            if ("layout/activity_plan_detail_layout_0".equals(tag)) {
              return new BottomFinishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANLISTCLASSIFICATIONLAYOUT: {
            if ("layout/activity_plan_list_classification_layout_0".equals(tag)) {
              return new RecyclerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_list_classification_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANLISTCOMPLETEDLAYOUT: {
            if ("layout/activity_plan_list_completed_layout_0".equals(tag)) {
              return new RecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_list_completed_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLANTIPLAYOUT: {
            if ("layout/activity_plan_tip_layout_0".equals(tag)) {
              return new ReadGuideBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_plan_tip_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRAYDETAILLAYOUT: {
            if ("layout/activity_pray_detail_layout_0".equals(tag)) {
              return new PrayerPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pray_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRAYDETAILLAYOUT2: {
            // The "_2" is part of the layout name activity_pray_detail_layout_2. Only the trailing
            // "_0" is the suffix, so the tag contains two numeric parts.
            if ("layout/activity_pray_detail_layout_2_0".equals(tag)) {
              return new PrayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pray_detail_layout_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRAYLAYOUT: {
            if ("layout/activity_pray_layout_0".equals(tag)) {
              return new SecondUnitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pray_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRESENTACTIVESUCCESSLAYOUT: {
            if ("layout/activity_present_active_success_layout_0".equals(tag)) {
              return new BackButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_present_active_success_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUIZDETAILLAYOUT: {
            if ("layout/activity_quiz_detail_layout_0".equals(tag)) {
              return new QuizBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quiz_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUIZENCOURAGELAYOUT: {
            if ("layout/activity_quiz_encourage_layout_0".equals(tag)) {
              return new QuizResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quiz_encourage_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUIZHOMELAYOUT: {
            if ("layout/activity_quiz_home_layout_0".equals(tag)) {
              return new QuizDiscoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quiz_home_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUIZLOADDATALAYOUT: {
            if ("layout/activity_quiz_load_data_layout_0".equals(tag)) {
              return new ProgressViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quiz_load_data_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQUIZSTARTCOUNTDOWNLAYOUT: {
            if ("layout/activity_quiz_start_countdown_layout_0".equals(tag)) {
              return new CountdownBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quiz_start_countdown_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADRECENTHISTORYLAYOUT: {
            if ("layout/activity_read_recent_history_layout_0".equals(tag)) {
              return new NestedScrollBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_read_recent_history_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADTEAMDETAILLAYOUT: {
            if ("layout/activity_read_team_detail_layout_0".equals(tag)) {
              return new ReadTeamAwardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_read_team_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADMARKSUCCESSLAYOUT: {
            if ("layout/activity_readmark_success_layout_0".equals(tag)) {
              return new ChapterCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_readmark_success_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADNOTESETTINGLAYOUT: {
            if ("layout/activity_readnote_setting_layout_0".equals(tag)) {
              return new ReadNoteStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_readnote_setting_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECRUIT: {
            if ("layout/activity_recruit_0".equals(tag)) {
              return new RecruitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recruit is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERLAYOUT: {
            // activity_register_layout (45) and activity_registergui_layout (46) have names that
            // differ without an underscore. The full strings still differ, so each tag passes only
            // its own case.
            if ("layout/activity_register_layout_0".equals(tag)) {
              return new RegisterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERGUILAYOUT: {
            if ("layout/activity_registergui_layout_0".equals(tag)) {
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_registergui_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREMOVEADLAYOUT: {
            if ("layout/activity_remove_ad_layout_0".equals(tag)) {
              return new PurchaseSkuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_remove_ad_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREPORTISSUELAYOUT: {
            if ("layout/activity_report_issue_layout_0".equals(tag)) {
              return new ReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_report_issue_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARECOMMUNITY: {
            if ("layout/activity_share_community_0".equals(tag)) {
              return new CommunityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_share_community is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHAREIMAGECROPLAYOUT: {
            // Id 50, the last case of group 0. Its neighbour 51 is handled in the next switch,
            // because (51 - 1) / 50 = 1.
            if ("layout/activity_share_image_crop_layout_0".equals(tag)) {
              return new ImageCropBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_share_image_crop_layout is invalid. Received: " + tag);
          }
        }
        // Reached only if an id from 1 to 50 lost its case. With every id present, group 0 always
        // returns a binding or throws.
        return null;
      }
      // Group 1 holds ids 51 to 100. Like group 0, it is handled inline in this method rather than
      // in a helper.
      if (group == 1) {
        // Each id from 51 to 100 has a case below, and each case returns or throws.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYSHAREIMAGEEDITLAYOUT: {
            // Id 51: (51 - 1) / 50 = 1 exactly, so the activity layouts that continue from the
            // previous block are built here.
            if ("layout/activity_share_image_edit_layout_0".equals(tag)) {
              return new ImageActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_share_image_edit_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARESUCCESSLAYOUT: {
            if ("layout/activity_share_success_layout_0".equals(tag)) {
              return new AdLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_share_success_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTHOUGHTS: {
            if ("layout/activity_thoughts_0".equals(tag)) {
              return new ThoughtsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_thoughts is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTOPICMEDALLAYOUT: {
            if ("layout/activity_topic_medal_layout_0".equals(tag)) {
              return new MedalFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_topic_medal_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICECOMPLETESUCCESSLAYOUT: {
            if ("layout/activity_voice_complete_success_layout_0".equals(tag)) {
              return new ReaderHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_complete_success_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEPASSAGESLAYOUT: {
            if ("layout/activity_voice_passages_layout_0".equals(tag)) {
              return new BottomPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_passages_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEPAYLAYOUT: {
            if ("layout/activity_voice_pay_layout_0".equals(tag)) {
              return new PurchaseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_pay_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEPLAYINGLAYOUT: {
            if ("layout/activity_voice_playing_layout_0".equals(tag)) {
              return new AudioPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_playing_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEPLAYLISTDETAILLAYOUT: {
            if ("layout/activity_voice_playlist_detail_layout_0".equals(tag)) {
              return new PlayerSheetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_playlist_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVOICEPLAYLISTLAYOUT: {
            if ("layout/activity_voice_playlist_layout_0".equals(tag)) {
              return new PlayerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_voice_playlist_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BASECOMMONLAYOUT: {
            // Trace for id 61: (61 - 1) / 50 = 1, so base_common_layout is handled in this switch
            // and yields LoadingBinding when the tag matches.
            if ("layout/base_common_layout_0".equals(tag)) {
              return new LoadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for base_common_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONRECYCLERVIEWLAYOUT: {
            if ("layout/common_recycler_view_layout_0".equals(tag)) {
              return new EmptyStateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_recycler_view_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGBIBLEVOICEHKTWSELECTLAYOUT: {
            // Id 63. The tag spells the layout name in full, including the "hk_tw" part, and any
            // shortened form fails the check.
            if ("layout/dialog_bible_voice_hk_tw_select_layout_0".equals(tag)) {
              return new ConfirmDialogBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bible_voice_hk_tw_select_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHANGETAGALOG: {
            if ("layout/dialog_change_tagalog_0".equals(tag)) {
              return new DialogChangeTagalogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_change_tagalog is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHECKINSHAREIMAGELAYOUT: {
            if ("layout/dialog_checkin_shareimage_layout_0".equals(tag)) {
              return new CheckinBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_checkin_shareimage_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHECKINTIPSLAYOUT: {
            if ("layout/dialog_checkin_tips_layout_0".equals(tag)) {
              return new DayNumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_checkin_tips_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHRISTMASLAYOUT: {
            if ("layout/dialog_christmas_layout_0".equals(tag)) {
              return new ChristmasImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_christmas_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMBASELAYOUT: {
            // dialog_comm_base_layout (68) and dialog_comm_tips_layout (69) have different
            // bindings, ConfirmDialogBindingImpl2 and DialogBinding. The tag alone tells them
            // apart.
            if ("layout/dialog_comm_base_layout_0".equals(tag)) {
              return new ConfirmDialogBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_comm_base_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMTIPSLAYOUT: {
            if ("layout/dialog_comm_tips_layout_0".equals(tag)) {
              return new DialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_comm_tips_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMONTITLEMESSAGELAYOUT: {
            if ("layout/dialog_common_title_message_layout_0".equals(tag)) {
              return new DialogMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_common_title_message_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMUNITYCOMMENTLAYOUT: {
            if ("layout/dialog_community_comment_layout_0".equals(tag)) {
              return new CommentReplyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_community_comment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMUNITYCOMMENTMORELAYOUT: {
            if ("layout/dialog_community_comment_more_layout_0".equals(tag)) {
              return new ActionMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_community_comment_more_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCOMMUNITYINFOMORELAYOUT: {
            if ("layout/dialog_community_info_more_layout_0".equals(tag)) {
              return new CommentActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_community_info_more_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCONFIG: {
            if ("layout/dialog_config_0".equals(tag)) {
              return new ConfigBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_config is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDOYOUKNOWLAYOUT: {
            if ("layout/dialog_do_you_know_layout_0".equals(tag)) {
              return new ZenmeVelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_do_you_know_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOMEGUIDE: {
            if ("layout/dialog_home_guide_0".equals(tag)) {
              return new HomePagerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_home_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOWAREYOUCONTENTLAYOUT: {
            // dialog_how_are_you_content_layout (77) and dialog_how_are_you_layout (78) share a
            // prefix. Each equals compares the whole tag, so a shared prefix never matches the
            // wrong case.
            if ("layout/dialog_how_are_you_content_layout_0".equals(tag)) {
              return new DialogHowAreYouContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_how_are_you_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOWAREYOULAYOUT: {
            if ("layout/dialog_how_are_you_layout_0".equals(tag)) {
              return new ExpressionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_how_are_you_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINVITEFEEDBACKLAYOUT: {
            if ("layout/dialog_invite_feedback_layout_0".equals(tag)) {
              return new ConfirmDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_invite_feedback_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINVITETEAMSHARELAYOUT: {
            if ("layout/dialog_invite_team_share_layout_0".equals(tag)) {
              return new InviteJoinTeamDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_invite_team_share_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGMEDALGETTIPLAYOUT: {
            if ("layout/dialog_medal_get_tip_layout_0".equals(tag)) {
              return new MedalDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_medal_get_tip_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPLANALARMLAYOUT: {
            if ("layout/dialog_plan_alarm_layout_0".equals(tag)) {
              return new TimePickerDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_plan_alarm_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPLANFINISHLAYOUT: {
            if ("layout/dialog_plan_finish_layout_0".equals(tag)) {
              return new FinishBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_plan_finish_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPLANLISTDIALOG: {
            // dialog_plan_list_dialog (84) and dialog_plan_list_old_dialog (85) are both kept,
            // each with its own binding and tag.
            if ("layout/dialog_plan_list_dialog_0".equals(tag)) {
              return new ReadingPlanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_plan_list_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPLANLISTOLDDIALOG: {
            if ("layout/dialog_plan_list_old_dialog_0".equals(tag)) {
              return new PlanDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_plan_list_old_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRESENTLAYOUT: {
            if ("layout/dialog_present_layout_0".equals(tag)) {
              return new ConfirmDialogBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_present_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRIVACYPOLICYLAYOUT2: {
            // dialog_privacy_policy_layout2 has no underscore before its digit, so its tag reads
            // "layout2_0". dialog_privacy_policy_layout_a at id 88 is a separate layout with its
            // own tag.
            if ("layout/dialog_privacy_policy_layout2_0".equals(tag)) {
              return new PolicyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_privacy_policy_layout2 is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRIVACYPOLICYLAYOUTA: {
            if ("layout/dialog_privacy_policy_layout_a_0".equals(tag)) {
              return new GuideDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_privacy_policy_layout_a is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGQUIZSKIPCOUPONLAYOUT: {
            if ("layout/dialog_quiz_skip_coupon_layout_0".equals(tag)) {
              return new ContentDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_quiz_skip_coupon_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGREADTEAMADLAYOUT: {
            if ("layout/dialog_read_team_ad_layout_0".equals(tag)) {
              return new DialogReadTeamAdLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_read_team_ad_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGREADTEAMSHARELAYOUT: {
            if ("layout/dialog_read_team_share_layout_0".equals(tag)) {
              return new DialogBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_read_team_share_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGRECEIVEAWARDWAYLAYOUT: {
            if ("layout/dialog_receive_award_way_layout_0".equals(tag)) {
              return new ShareBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_receive_award_way_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGREMINDERTIPSLAYOUT: {
            if ("layout/dialog_reminder_tips_layout_0".equals(tag)) {
              return new ReminderSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reminder_tips_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGREMOVEADLAYOUT: {
            if ("layout/dialog_remove_ad_layout_0".equals(tag)) {
              return new ProvisionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_remove_ad_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSHARE: {
            // dialog_share has one of the shortest names here. Its tag is still "layout/" plus the
            // name plus "_0", nothing more.
            if ("layout/dialog_share_0".equals(tag)) {
              return new ShareSheetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSHAREIMAGEMOREDETAILLAYOUT: {
            if ("layout/dialog_share_image_more_detail_layout_0".equals(tag)) {
              return new ShareImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_share_image_more_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSHAREIMAGEMORELISTLAYOUT: {
            if ("layout/dialog_share_image_more_list_layout_0".equals(tag)) {
              return new RecyclerListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_share_image_more_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSPLITDOWNLOAD: {
            if ("layout/dialog_split_download_0".equals(tag)) {
              return new ProgressDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_split_download is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSTORY: {
            if ("layout/dialog_story_0".equals(tag)) {
              return new DialogTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_story is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSURVER: {
            // Id 100, the last case of group 1. (100 - 1) / 50 = 1, while 101 moves to the helper
            // method.
            if ("layout/dialog_surver_0".equals(tag)) {
              return new SurveyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_surver is invalid. Received: " + tag);
          }
        }
        // Reached only if an id from 51 to 100 lost its case. As things stand, group 1 always
        // returns a binding or throws.
        return null;
      }
      if (group == 2) {
        // Ids 101 to 150. The tag passed on is already known to be non-null, so the helper's cases
        // can only throw for a wrong tag, not a missing one.
        return bindingForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        // Ids 151 to 179. There is no branch for group 4 or above, so an internal id of 201 or
        // more would fall through to the final return.
        return bindingForLayouts151To179(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing lets a caller that consults several mappers, such as the one from
    // collectDependencies, ask the next one.
    return null;
  }

  /**
   * Overload for layouts whose inflation gives several root views. A null or empty array returns
   * null. For a known layout, the first view must have a tag or a RuntimeException is thrown;
   * after that check it returns null, since no layout has a case in this method. Unknown layouts
   * return null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown layout gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for any layout this overload's result is null.
    return null;
  }

  /**
   * Reverse of the tag checks: maps a root tag string to its R.layout id through
   * InnerLayoutIdLookup. Returns 0 for a null tag and for any string not in the table, including a
   * known layout name with a suffix other than "_0". Example: "layout/dialog_share_0" gives
   * R.layout.dialog_share, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 95.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and, with none stored, would return null, giving 0 anyway; the
    // early return skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup, so its 179-entry map is built on first
    // use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when non-null, since unboxing null would throw
    // NullPointerException. 0 can mean "not found" because Android never assigns 0 as a resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a BR id in InnerBrLookup. Ids 0 to 7 give a name. Any other id,
   * including a negative one, returns null, because SparseArray.get yields null for a missing key.
   * The first call initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The BR ids this module knows, each mapped to the variable name used in layout expressions.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 8 matches the entries below. Because the keys are exactly 0 to 7, each key also
     * equals its index in the sorted array.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // 0 is "_all", the id data binding uses to stand for every property at once.
      sKeys.put(0, "_all");
      // The names after "_all" are numbered 1 to 7 in alphabetical order, from crossWordBean to
      // userInfo.
      sKeys.put(1, "crossWordBean");
      sKeys.put(2, "encourageModel");
      sKeys.put(3, "itemBean");
      sKeys.put(4, "plan");
      sKeys.put(5, "planDayBean");
      sKeys.put(6, "quiz");
      sKeys.put(7, "userInfo");
    }
  }

  /**
   * Tag string to R.layout id, used by getLayoutId. It holds the same 179 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact strings the switch cases compare against. A
   * layout added to one table needs an entry in the other, with the same name and the "_0" suffix.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 179 makes HashMap use a 256-slot table with a resize threshold of 192
     * at the default load factor of 0.75, so all 179 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Keys have the same "layout/<name>_0" form as the tags in getDataBinder. If a key and a
      // case string differed by even one character, getLayoutId would find a layout whose binding
      // then fails the tag check.
      sKeys.put("layout/activity_about_us_layout_0", R.layout.activity_about_us_layout);
      sKeys.put("layout/activity_checkin_layout_0", R.layout.activity_checkin_layout);
      sKeys.put("layout/activity_checkin_new_0", R.layout.activity_checkin_new);
      sKeys.put("layout/activity_checkin_point_detail_layout_0", R.layout.activity_checkin_point_detail_layout);
      sKeys.put("layout/activity_checkin_point_get_layout_0", R.layout.activity_checkin_point_get_layout);
      sKeys.put("layout/activity_community_info_0", R.layout.activity_community_info);
      sKeys.put("layout/activity_community_reply_0", R.layout.activity_community_reply);
      sKeys.put("layout/activity_cross_word_detail_0", R.layout.activity_cross_word_detail);
      sKeys.put("layout/activity_cross_word_home_0", R.layout.activity_cross_word_home);
      sKeys.put("layout/activity_encourage_layout_0", R.layout.activity_encourage_layout);
      sKeys.put("layout/activity_forget_password_layout_0", R.layout.activity_forget_password_layout);
      sKeys.put("layout/activity_invite_join_team_layout_0", R.layout.activity_invite_join_team_layout);
      sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
      // Keyed by the layout name activity_cyrobex_layout, like the put and the case for internal
      // id 14, so all three agree on the tag string.
      sKeys.put("layout/activity_cyrobex_layout_0", R.layout.activity_cyrobex_layout);
      sKeys.put("layout/activity_my_data_center_layout_0", R.layout.activity_my_data_center_layout);
      sKeys.put("layout/activity_mynews_layout_0", R.layout.activity_mynews_layout);
      sKeys.put("layout/activity_mynotes_layout_0", R.layout.activity_mynotes_layout);
      sKeys.put("layout/activity_news_detail_layout_0", R.layout.activity_news_detail_layout);
      sKeys.put("layout/activity_note_edit_layout_0", R.layout.activity_note_edit_layout);
      sKeys.put("layout/activity_notification_setting_layout_0", R.layout.activity_notification_setting_layout);
      sKeys.put("layout/activity_oneday_all_layout_0", R.layout.activity_oneday_all_layout);
      sKeys.put("layout/activity_oneday_inspiration_layout_0", R.layout.activity_oneday_inspiration_layout);
      sKeys.put("layout/activity_overlay_guide_0", R.layout.activity_overlay_guide);
      sKeys.put("layout/activity_phone_case_layout_0", R.layout.activity_phone_case_layout);
      sKeys.put("layout/activity_plan_alarm_setting_layout_0", R.layout.activity_plan_alarm_setting_layout);
      sKeys.put("layout/activity_plan_detail_head_layout_0", R.layout.activity_plan_detail_head_layout);
      sKeys.put("layout/activity_plan_detail_layout_0", R.layout.activity_plan_detail_layout);
      sKeys.put("layout/activity_plan_list_classification_layout_0", R.layout.activity_plan_list_classification_layout);
      sKeys.put("layout/activity_plan_list_completed_layout_0", R.layout.activity_plan_list_completed_layout);
      sKeys.put("layout/activity_plan_tip_layout_0", R.layout.activity_plan_tip_layout);
      sKeys.put("layout/activity_pray_detail_layout_0", R.layout.activity_pray_detail_layout);
      // The layout name already ends in "_2", so the key carries both the name's digit and the
      // "_0" suffix, as in the matching case.
      sKeys.put("layout/activity_pray_detail_layout_2_0", R.layout.activity_pray_detail_layout_2);
      sKeys.put("layout/activity_pray_layout_0", R.layout.activity_pray_layout);
      sKeys.put("layout/activity_present_active_success_layout_0", R.layout.activity_present_active_success_layout);
      sKeys.put("layout/activity_quiz_detail_layout_0", R.layout.activity_quiz_detail_layout);
      sKeys.put("layout/activity_quiz_encourage_layout_0", R.layout.activity_quiz_encourage_layout);
      sKeys.put("layout/activity_quiz_home_layout_0", R.layout.activity_quiz_home_layout);
      sKeys.put("layout/activity_quiz_load_data_layout_0", R.layout.activity_quiz_load_data_layout);
      sKeys.put("layout/activity_quiz_start_countdown_layout_0", R.layout.activity_quiz_start_countdown_layout);
      sKeys.put("layout/activity_read_recent_history_layout_0", R.layout.activity_read_recent_history_layout);
      sKeys.put("layout/activity_read_team_detail_layout_0", R.layout.activity_read_team_detail_layout);
      sKeys.put("layout/activity_readmark_success_layout_0", R.layout.activity_readmark_success_layout);
      sKeys.put("layout/activity_readnote_setting_layout_0", R.layout.activity_readnote_setting_layout);
      sKeys.put("layout/activity_recruit_0", R.layout.activity_recruit);
      sKeys.put("layout/activity_register_layout_0", R.layout.activity_register_layout);
      sKeys.put("layout/activity_registergui_layout_0", R.layout.activity_registergui_layout);
      sKeys.put("layout/activity_remove_ad_layout_0", R.layout.activity_remove_ad_layout);
      sKeys.put("layout/activity_report_issue_layout_0", R.layout.activity_report_issue_layout);
      sKeys.put("layout/activity_share_community_0", R.layout.activity_share_community);
      sKeys.put("layout/activity_share_image_crop_layout_0", R.layout.activity_share_image_crop_layout);
      sKeys.put("layout/activity_share_image_edit_layout_0", R.layout.activity_share_image_edit_layout);
      sKeys.put("layout/activity_share_success_layout_0", R.layout.activity_share_success_layout);
      sKeys.put("layout/activity_thoughts_0", R.layout.activity_thoughts);
      sKeys.put("layout/activity_topic_medal_layout_0", R.layout.activity_topic_medal_layout);
      sKeys.put("layout/activity_voice_complete_success_layout_0", R.layout.activity_voice_complete_success_layout);
      sKeys.put("layout/activity_voice_passages_layout_0", R.layout.activity_voice_passages_layout);
      sKeys.put("layout/activity_voice_pay_layout_0", R.layout.activity_voice_pay_layout);
      sKeys.put("layout/activity_voice_playing_layout_0", R.layout.activity_voice_playing_layout);
      sKeys.put("layout/activity_voice_playlist_detail_layout_0", R.layout.activity_voice_playlist_detail_layout);
      sKeys.put("layout/activity_voice_playlist_layout_0", R.layout.activity_voice_playlist_layout);
      sKeys.put("layout/base_common_layout_0", R.layout.base_common_layout);
      sKeys.put("layout/common_recycler_view_layout_0", R.layout.common_recycler_view_layout);
      sKeys.put("layout/dialog_bible_voice_hk_tw_select_layout_0", R.layout.dialog_bible_voice_hk_tw_select_layout);
      sKeys.put("layout/dialog_change_tagalog_0", R.layout.dialog_change_tagalog);
      sKeys.put("layout/dialog_checkin_shareimage_layout_0", R.layout.dialog_checkin_shareimage_layout);
      sKeys.put("layout/dialog_checkin_tips_layout_0", R.layout.dialog_checkin_tips_layout);
      sKeys.put("layout/dialog_christmas_layout_0", R.layout.dialog_christmas_layout);
      sKeys.put("layout/dialog_comm_base_layout_0", R.layout.dialog_comm_base_layout);
      sKeys.put("layout/dialog_comm_tips_layout_0", R.layout.dialog_comm_tips_layout);
      sKeys.put("layout/dialog_common_title_message_layout_0", R.layout.dialog_common_title_message_layout);
      sKeys.put("layout/dialog_community_comment_layout_0", R.layout.dialog_community_comment_layout);
      sKeys.put("layout/dialog_community_comment_more_layout_0", R.layout.dialog_community_comment_more_layout);
      sKeys.put("layout/dialog_community_info_more_layout_0", R.layout.dialog_community_info_more_layout);
      sKeys.put("layout/dialog_config_0", R.layout.dialog_config);
      sKeys.put("layout/dialog_do_you_know_layout_0", R.layout.dialog_do_you_know_layout);
      sKeys.put("layout/dialog_home_guide_0", R.layout.dialog_home_guide);
      sKeys.put("layout/dialog_how_are_you_content_layout_0", R.layout.dialog_how_are_you_content_layout);
      sKeys.put("layout/dialog_how_are_you_layout_0", R.layout.dialog_how_are_you_layout);
      sKeys.put("layout/dialog_invite_feedback_layout_0", R.layout.dialog_invite_feedback_layout);
      sKeys.put("layout/dialog_invite_team_share_layout_0", R.layout.dialog_invite_team_share_layout);
      sKeys.put("layout/dialog_medal_get_tip_layout_0", R.layout.dialog_medal_get_tip_layout);
      sKeys.put("layout/dialog_plan_alarm_layout_0", R.layout.dialog_plan_alarm_layout);
      sKeys.put("layout/dialog_plan_finish_layout_0", R.layout.dialog_plan_finish_layout);
      sKeys.put("layout/dialog_plan_list_dialog_0", R.layout.dialog_plan_list_dialog);
      sKeys.put("layout/dialog_plan_list_old_dialog_0", R.layout.dialog_plan_list_old_dialog);
      sKeys.put("layout/dialog_present_layout_0", R.layout.dialog_present_layout);
      // The key for dialog_privacy_policy_layout2 ends in "layout2_0" with no underscore before
      // the 2, matching its case.
      sKeys.put("layout/dialog_privacy_policy_layout2_0", R.layout.dialog_privacy_policy_layout2);
      sKeys.put("layout/dialog_privacy_policy_layout_a_0", R.layout.dialog_privacy_policy_layout_a);
      sKeys.put("layout/dialog_quiz_skip_coupon_layout_0", R.layout.dialog_quiz_skip_coupon_layout);
      sKeys.put("layout/dialog_read_team_ad_layout_0", R.layout.dialog_read_team_ad_layout);
      sKeys.put("layout/dialog_read_team_share_layout_0", R.layout.dialog_read_team_share_layout);
      sKeys.put("layout/dialog_receive_award_way_layout_0", R.layout.dialog_receive_award_way_layout);
      sKeys.put("layout/dialog_reminder_tips_layout_0", R.layout.dialog_reminder_tips_layout);
      sKeys.put("layout/dialog_remove_ad_layout_0", R.layout.dialog_remove_ad_layout);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_share_image_more_detail_layout_0", R.layout.dialog_share_image_more_detail_layout);
      sKeys.put("layout/dialog_share_image_more_list_layout_0", R.layout.dialog_share_image_more_list_layout);
      sKeys.put("layout/dialog_split_download_0", R.layout.dialog_split_download);
      sKeys.put("layout/dialog_story_0", R.layout.dialog_story);
      sKeys.put("layout/dialog_surver_0", R.layout.dialog_surver);
      sKeys.put("layout/dialog_topic_content_layout_0", R.layout.dialog_topic_content_layout);
      sKeys.put("layout/dialog_topic_layout_0", R.layout.dialog_topic_layout);
      sKeys.put("layout/dialog_unlock_discover_quiz_0", R.layout.dialog_unlock_discover_quiz);
      sKeys.put("layout/dialog_verse_0", R.layout.dialog_verse);
      sKeys.put("layout/dialog_vertical_home_guide_0", R.layout.dialog_vertical_home_guide);
      sKeys.put("layout/dialog_voice_bible_index_chapter_item_layout_0", R.layout.dialog_voice_bible_index_chapter_item_layout);
      sKeys.put("layout/dialog_voice_bible_index_layout_0", R.layout.dialog_voice_bible_index_layout);
      sKeys.put("layout/dialog_voice_bible_index_space_item_layout_0", R.layout.dialog_voice_bible_index_space_item_layout);
      sKeys.put("layout/dialog_voice_feedback_layout_0", R.layout.dialog_voice_feedback_layout);
      sKeys.put("layout/dialog_voice_pay_feedback_layout_0", R.layout.dialog_voice_pay_feedback_layout);
      sKeys.put("layout/dialog_voice_playing_list_layout_0", R.layout.dialog_voice_playing_list_layout);
      sKeys.put("layout/dialog_voice_speed_layout_0", R.layout.dialog_voice_speed_layout);
      sKeys.put("layout/dialog_voice_video_unlock_tip_layout_0", R.layout.dialog_voice_video_unlock_tip_layout);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_community_input_0", R.layout.fragment_community_input);
      sKeys.put("layout/fragment_community_protocol_0", R.layout.fragment_community_protocol);
      sKeys.put("layout/fragment_community_submit_0", R.layout.fragment_community_submit);
      sKeys.put("layout/fragment_home_devotion_part_layout_0", R.layout.fragment_home_devotion_part_layout);
      sKeys.put("layout/fragment_home_new_2_layout_0", R.layout.fragment_home_new_2_layout);
      sKeys.put("layout/fragment_home_new_3_0", R.layout.fragment_home_new_3);
      sKeys.put("layout/fragment_home_new_4_0", R.layout.fragment_home_new_4);
      sKeys.put("layout/fragment_home_new_covid_itemdata_layout_0", R.layout.fragment_home_new_covid_itemdata_layout);
      sKeys.put("layout/fragment_home_new_covid_layout_0", R.layout.fragment_home_new_covid_layout);
      sKeys.put("layout/fragment_home_new_head_layout_0", R.layout.fragment_home_new_head_layout);
      sKeys.put("layout/fragment_home_new_layout_0", R.layout.fragment_home_new_layout);
      sKeys.put("layout/fragment_home_plan_part_layout_0", R.layout.fragment_home_plan_part_layout);
      sKeys.put("layout/fragment_home_plan_part_page_layout_0", R.layout.fragment_home_plan_part_page_layout);
      sKeys.put("layout/fragment_home_quick_part_layout_0", R.layout.fragment_home_quick_part_layout);
      sKeys.put("layout/fragment_home_voice_part_layout_0", R.layout.fragment_home_voice_part_layout);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_pager_discover_0", R.layout.fragment_pager_discover);
      sKeys.put("layout/fragment_pager_discover_2_0", R.layout.fragment_pager_discover_2);
      sKeys.put("layout/fragment_pager_home_0", R.layout.fragment_pager_home);
      sKeys.put("layout/fragment_pager_home_card_image_0", R.layout.fragment_pager_home_card_image);
      sKeys.put("layout/fragment_pager_quick_0", R.layout.fragment_pager_quick);
      sKeys.put("layout/fragment_plan_main_layout_0", R.layout.fragment_plan_main_layout);
      sKeys.put("layout/fragment_plan_main_new_layout_0", R.layout.fragment_plan_main_new_layout);
      sKeys.put("layout/fragment_read_0", R.layout.fragment_read);
      sKeys.put("layout/fragment_voice_0", R.layout.fragment_voice);
      sKeys.put("layout/item_home_plan_part_my_item_0", R.layout.item_home_plan_part_my_item);
      sKeys.put("layout/item_oneday_layout_0", R.layout.item_oneday_layout);
      sKeys.put("layout/item_plan_category_content_layout_0", R.layout.item_plan_category_content_layout);
      sKeys.put("layout/item_plan_h_layout_0", R.layout.item_plan_h_layout);
      sKeys.put("layout/item_plan_list_for_classification_layout_0", R.layout.item_plan_list_for_classification_layout);
      sKeys.put("layout/item_plan_list_for_compeleted_layout_0", R.layout.item_plan_list_for_compeleted_layout);
      sKeys.put("layout/item_plan_my_item_0", R.layout.item_plan_my_item);
      sKeys.put("layout/item_share_image_bottom_layout_0", R.layout.item_share_image_bottom_layout);
      sKeys.put("layout/layout_new_home_entrance_0", R.layout.layout_new_home_entrance);
      sKeys.put("layout/layout_share_item_view_0", R.layout.layout_share_item_view);
      sKeys.put("layout/layout_share_style_card_0", R.layout.layout_share_style_card);
      sKeys.put("layout/layout_share_style_date_0", R.layout.layout_share_style_date);
      sKeys.put("layout/layout_share_style_default_0", R.layout.layout_share_style_default);
      sKeys.put("layout/layout_share_style_edit_0", R.layout.layout_share_style_edit);
      sKeys.put("layout/layout_share_style_plan_0", R.layout.layout_share_style_plan);
      sKeys.put("layout/layout_share_style_pray_0", R.layout.layout_share_style_pray);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/view_cross_word_item_layout_0", R.layout.view_cross_word_item_layout);
      sKeys.put("layout/view_home_plan_item_layout_0", R.layout.view_home_plan_item_layout);
      sKeys.put("layout/view_home_plan_item_layout_new_0", R.layout.view_home_plan_item_layout_new);
      sKeys.put("layout/view_home_today_devotion_0", R.layout.view_home_today_devotion);
      sKeys.put("layout/view_inivte_join_team_cover_layout_0", R.layout.view_inivte_join_team_cover_layout);
      sKeys.put("layout/view_my_data_item_layout_0", R.layout.view_my_data_item_layout);
      sKeys.put("layout/view_my_data_readteam_layout_0", R.layout.view_my_data_readteam_layout);
      sKeys.put("layout/view_news_detail_bottom_edit_layout_0", R.layout.view_news_detail_bottom_edit_layout);
      sKeys.put("layout/view_news_detail_bottom_operate_layout_0", R.layout.view_news_detail_bottom_operate_layout);
      sKeys.put("layout/view_news_detail_top_layout_0", R.layout.view_news_detail_top_layout);
      sKeys.put("layout/view_quiz_item_layout_0", R.layout.view_quiz_item_layout);
      sKeys.put("layout/view_quiz_item_light_layout_0", R.layout.view_quiz_item_light_layout);
      sKeys.put("layout/view_quiz_item_option_layout_0", R.layout.view_quiz_item_option_layout);
      sKeys.put("layout/view_quiz_item_page_layout_0", R.layout.view_quiz_item_page_layout);
      sKeys.put("layout/view_read_team_detail_member_layout_0", R.layout.view_read_team_detail_member_layout);
      sKeys.put("layout/view_read_team_detail_member_progress_layout_0", R.layout.view_read_team_detail_member_progress_layout);
      sKeys.put("layout/view_share_image_edit_color_layout_0", R.layout.view_share_image_edit_color_layout);
      sKeys.put("layout/view_share_image_edit_font_layout_0", R.layout.view_share_image_edit_font_layout);
      sKeys.put("layout/view_share_image_edit_paragraph_layout_0", R.layout.view_share_image_edit_paragraph_layout);
      sKeys.put("layout/view_share_image_edit_position_layout_0", R.layout.view_share_image_edit_position_layout);
      sKeys.put("layout/view_share_image_layout_0", R.layout.view_share_image_layout);
      // Last key. The table ends with the same layout as INTERNAL_LAYOUT_ID_LOOKUP,
      // view_share_popup at internal id 179.
      sKeys.put("layout/view_share_popup_0", R.layout.view_share_popup);
    }
  }
}
