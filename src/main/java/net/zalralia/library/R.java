package net.zalralia.library;

public final class R {
    public static final class dimen {
        public static final int padding_large=0x7f07000b;
        public static final int padding_medium=0x7f07000c;
        public static final int padding_small=0x7f07000d;
    }
    public static final class drawable {
        public static final int backward_button_player=0x7f020056;
        public static final int backward_button_player_selected=0x7f020057;
        public static final int expand_button_player=0x7f0200e7;
        public static final int expand_button_player_selected=0x7f0200e8;
        public static final int expand_player=0x7f0200e9;
        public static final int ffw_button_player=0x7f0200eb;
        public static final int ffw_button_player_selected=0x7f0200ec;
        public static final int ffw_player=0x7f0200ed;
        public static final int pause_button_player=0x7f02017f;
        public static final int pause_button_player_selected=0x7f020180;
        public static final int pause_player=0x7f020181;
        public static final int play_button_player=0x7f020184;
        public static final int play_button_player_selected=0x7f020185;
        public static final int replay_button_player=0x7f02018e;
        public static final int replay_button_player_selected=0x7f02018f;
        public static final int replay_player=0x7f020190;
        public static final int rew_player=0x7f020191;
        public static final int seekbar_player=0x7f020192;
        public static final int shrink_button_player=0x7f020193;
        public static final int shrink_button_player_selected=0x7f020194;
        public static final int shrink_player=0x7f020195;
        public static final int stop_button_player_selected=0x7f020199;
    }
    public static final class color {
        public static final int tmv_green=0x7f0b005d;
        public static final int tmv_orange=0x7f0b005e;
    }
    public static final class id {
        public static final int action_imagebutton_video=0x7f0c00f6;
        public static final int ffwd_imagebutton_smart_media_controller=0x7f0c00ef;
        public static final int fullscreen_imagebutton_smart_media_controller=0x7f0c00f0;
        public static final int pause_imagebutton_smart_media_controller=0x7f0c00ed;
        public static final int player_smartvideoview_video=0x7f0c00f4;
        public static final int progress_progressbar_video=0x7f0c00f5;
        public static final int progress_seekbar_smart_media_controller=0x7f0c00f2;
        public static final int rew_imagebutton_smart_media_controller=0x7f0c00ee;
        public static final int time_current_textview_smart_media_controller=0x7f0c00f1;
        public static final int time_total_textview_smart_media_controller=0x7f0c00f3;
    }
    public static final class layout {
        public static final int smart_media_controller=0x7f03003a;
        public static final int video=0x7f03003c;
    }
  public static final class string {
      public static final int video_view_error=0x7f060088;
      public static final int video_view_error_button=0x7f060089;
      public static final int video_view_error_unknown=0x7f06008a;
  }
  public static final class style {
      public static final int AppTheme=0x7f080004;
  }
}
