package com.brasazo.zombiesmasher;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        /** <p>May be a string value, such as "<code>&lt;xliff:g id=&quot;example&quot;>text&lt;/xliff:g></code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int adSizes=0x7f010001;
        /** <p>May be a string value, such as "<code>&lt;xliff:g id=&quot;example&quot;>text&lt;/xliff:g></code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int adUnitId=0x7f010002;
        /**  Specifies the bearing for the camera direction (measured in degrees). 
<p>May be a floating point value, such as "<code>1.2</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int cameraBearing=0x7f010004;
        /**  Specifies the latitude for the targeted camera location.  <p>May be a floating point value, such as "<code>1.2</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int cameraTargetLat=0x7f010005;
        /**  Specifies the longitude for the targeted camera location.  <p>May be a floating point value, such as "<code>1.2</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int cameraTargetLng=0x7f010006;
        /** Specifies the angle between the camera direction and the line between the camera position and the earth's center (measured in degrees). The allowed values range between 0 and 90 degrees. By setting a tilt value, you are changing the camera angle, which results in a tilted map. 
<p>May be a floating point value, such as "<code>1.2</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int cameraTilt=0x7f010007;
        /**  The desired zoom level (float). The zoom values are typically between 2 (world view) and  21 (individual buildings). The upper limit may change depending on the map location and map  type. The default zoom controls are disabled when you set a zoom level outside this range.  <p>May be a floating point value, such as "<code>1.2</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int cameraZoom=0x7f010008;
        /** Specifies the type of map tiles that should be displayed. The satellite option shows satellite imagery. The normal option shows a street map. The hybrid option shows satellite imagery with the major roads listed on top. The terrain option shows the type of terrain found at each location. The terrain map type displays contour lines and colors and shading representing different ground elevations.  <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td>No map data is displayed.</td></tr>
<tr><td><code>normal</code></td><td>1</td><td>Basic maps.</td></tr>
<tr><td><code>satellite</code></td><td>2</td><td>Satellite maps with no labels.</td></tr>
<tr><td><code>terrain</code></td><td>3</td><td>Terrain maps.</td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td>Satellite maps and labels.</td></tr>
</table>
         */
        public static final int mapType=0x7f010003;
        /**  Specifies a constant on all zoom levels. @see com.google.android.gms.maps.UiSettings#setZoomControlsEnabled 
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiCompass=0x7f010009;
        /** Specifies whether rotate gestures should be enabled.
@see com.google.android.gms.maps.UiSettings#setRotateGesturesEnabled
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiRotateGestures=0x7f01000a;
        /** Specifies whether scroll gestures should be enabled.
@see com.google.android.gms.maps.UiSettings#setScrollGesturesEnabled
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiScrollGestures=0x7f01000b;
        /** Specifies whether tilt gestures should be enabled.
@see com.google.android.gms.maps.UiSettings#setTiltGesturesEnabled
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiTiltGestures=0x7f01000c;
        /** Specifies whether the zoom controls should be enabled.
@see com.google.android.gms.maps.UiSettings#setZoomControlsEnabled
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiZoomControls=0x7f01000d;
        /** Specifies whether the zoom gestures should be enabled.
@see com.google.android.gms.maps.UiSettings#setZoomGesturesEnabled
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int uiZoomGestures=0x7f01000e;
        /** Specifies whether view lifecycle should be used for the Fragment's view.
If set to true, the GoogleMap will be bound to view lifecycle, else bound to the fragment.
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int useViewLifecycle=0x7f01000f;
        /** Specifies if <code>SurfaceView</code> should be on top of its window. It is necessary to set
<code>SurfaceView</code> on top to avoid punching a hole in view hierarchy but it also results in system
limiting number of possible Google Maps <code>Fragment</code>s or <code>MapView</code>s to 3. By default
<code>SurfaceView</code> is on top, but it is not if map type is hybrid or satellite.
         
<p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        /**  The color for the ActionBar top border in light theme. That's the default color of the 
            title divider from the Holo theme. 
         */
        public static final int common_action_bar_splitter=0x7f050000;
        /**  The color for the 'dark' sign in button.  */
        public static final int common_signin_btn_dark_text_default=0x7f050001;
        /**  The color for the 'dark' sign in button, when disabled.  */
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        /**  The color for the 'dark' sign in button, when pressed and focused.  */
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        /**  The color for the 'dark' sign in button, when pressed.  */
        public static final int common_signin_btn_dark_text_pressed=0x7f050004;
        /**  The background color for the sign in button. */
        public static final int common_signin_btn_default_background=0x7f050005;
        /**  The color for the 'light' sign in button.  */
        public static final int common_signin_btn_light_text_default=0x7f050006;
        /**  The color for the 'light' sign in button, when disabled.  */
        public static final int common_signin_btn_light_text_disabled=0x7f050007;
        /**  The color for the 'light' sign in button, when pressed and focused.  */
        public static final int common_signin_btn_light_text_focused=0x7f050008;
        /**  The color for the 'light' sign in button, when pressed.  */
        public static final int common_signin_btn_light_text_pressed=0x7f050009;
        public static final int dm_black=0x7f05000a;
        public static final int dm_blue=0x7f05000b;
        public static final int dm_divider=0x7f05000c;
        public static final int dm_drak_blue=0x7f05000d;
        public static final int dm_frame1=0x7f05000e;
        public static final int dm_frame2=0x7f05000f;
        public static final int dm_gray=0x7f050010;
        public static final int dm_little_gray=0x7f050011;
        public static final int dm_me=0x7f050012;
        public static final int dm_no_back=0x7f050013;
        public static final int dm_white=0x7f050014;
        /**  The color for the text of the 'dark' sign in button. 
         */
        public static final int common_signin_btn_text_dark=0x7f050015;
        /**  The color for the text of the 'light' sign in button. 
         */
        public static final int common_signin_btn_text_light=0x7f050016;
    }
    public static final class drawable {
        public static final int baby=0x7f020000;
        public static final int border=0x7f020001;
        public static final int brain=0x7f020002;
        public static final int common_signin_btn_icon_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_disabled_light=0x7f020007;
        public static final int common_signin_btn_icon_focus_dark=0x7f020008;
        public static final int common_signin_btn_icon_focus_light=0x7f020009;
        public static final int common_signin_btn_icon_light=0x7f02000a;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000b;
        public static final int common_signin_btn_icon_normal_light=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000e;
        public static final int common_signin_btn_text_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020012;
        public static final int common_signin_btn_text_disabled_light=0x7f020013;
        public static final int common_signin_btn_text_focus_dark=0x7f020014;
        public static final int common_signin_btn_text_focus_light=0x7f020015;
        public static final int common_signin_btn_text_light=0x7f020016;
        public static final int common_signin_btn_text_normal_dark=0x7f020017;
        public static final int common_signin_btn_text_normal_light=0x7f020018;
        public static final int common_signin_btn_text_pressed_dark=0x7f020019;
        public static final int common_signin_btn_text_pressed_light=0x7f02001a;
        public static final int digerdig=0x7f02001b;
        public static final int digerhat=0x7f02001c;
        public static final int digerup=0x7f02001d;
        public static final int digerwalk=0x7f02001e;
        public static final int dm_alert_dialog_icon=0x7f02001f;
        public static final int dm_arrows=0x7f020020;
        public static final int dm_back=0x7f020021;
        public static final int dm_back_normal=0x7f020022;
        public static final int dm_back_pressed=0x7f020023;
        public static final int dm_bar=0x7f020024;
        public static final int dm_bg=0x7f020025;
        public static final int dm_black=0x7f020026;
        public static final int dm_button_facebook=0x7f020027;
        public static final int dm_cancel_button=0x7f020028;
        public static final int dm_cancel_normal=0x7f020029;
        public static final int dm_cancel_pressed=0x7f02002a;
        public static final int dm_dialog_bg=0x7f02002b;
        public static final int dm_dialog_bg_normal=0x7f02002c;
        public static final int dm_dialog_bg_pressed=0x7f02002d;
        public static final int dm_dialog_button=0x7f02002e;
        public static final int dm_dialog_button_normal=0x7f02002f;
        public static final int dm_dialog_button_pressed=0x7f020030;
        public static final int dm_divider=0x7f020031;
        public static final int dm_download_button=0x7f020032;
        public static final int dm_download_normal=0x7f020033;
        public static final int dm_download_pressed=0x7f020034;
        public static final int dm_facebook_icon=0x7f020035;
        public static final int dm_featured_game=0x7f020036;
        public static final int dm_featured_game_bg=0x7f020037;
        public static final int dm_featureview_layout_admob_arraw=0x7f020038;
        public static final int dm_featureview_layout_admob_bg=0x7f020039;
        public static final int dm_frame1=0x7f02003a;
        public static final int dm_fullscreen_frame=0x7f02003b;
        public static final int dm_getstart_icon=0x7f02003c;
        public static final int dm_head_icon_1=0x7f02003d;
        public static final int dm_head_icon_2=0x7f02003e;
        public static final int dm_icon=0x7f02003f;
        public static final int dm_icon_facebook=0x7f020040;
        public static final int dm_progress_color=0x7f020041;
        public static final int dm_progressbar=0x7f020042;
        public static final int dm_progressbar_bg=0x7f020043;
        public static final int dm_promote_blue_dialog_bg=0x7f020044;
        public static final int dm_register_username_bg=0x7f020045;
        public static final int dm_shape=0x7f020046;
        public static final int dm_tab_bottom_left=0x7f020047;
        public static final int dm_tab_bottom_right=0x7f020048;
        public static final int dm_tab_focus_bar_left=0x7f020049;
        public static final int dm_tab_focus_bar_right=0x7f02004a;
        public static final int dm_tab_ic_leaderboard=0x7f02004b;
        public static final int dm_tab_ic_moregames=0x7f02004c;
        public static final int dm_tab_ic_profile=0x7f02004d;
        public static final int dm_tab_indicator=0x7f02004e;
        public static final int dm_tab_press=0x7f02004f;
        public static final int dm_tab_press_bar_left=0x7f020050;
        public static final int dm_tab_press_bar_right=0x7f020051;
        public static final int dm_tab_selected=0x7f020052;
        public static final int dm_tab_selected_bar_left=0x7f020053;
        public static final int dm_tab_selected_bar_right=0x7f020054;
        public static final int dm_tab_selected_bar_v4=0x7f020055;
        public static final int dm_tab_unselected=0x7f020056;
        public static final int dm_tab_widget_divider=0x7f020057;
        public static final int dm_top_button=0x7f020058;
        public static final int dm_top_normal=0x7f020059;
        public static final int dm_top_pressed=0x7f02005a;
        public static final int dm_top_tab_indicator=0x7f02005b;
        public static final int dm_topbar_icon=0x7f02005c;
        public static final int dm_ttl=0x7f02005d;
        public static final int fatzombie=0x7f02005e;
        public static final int fatzombieexplo=0x7f02005f;
        public static final int frontdog=0x7f020060;
        public static final int headexplo=0x7f020061;
        public static final int ic_launcher=0x7f020062;
        public static final int ic_plusone_medium_off_client=0x7f020063;
        public static final int ic_plusone_small_off_client=0x7f020064;
        public static final int ic_plusone_standard_off_client=0x7f020065;
        public static final int ic_plusone_tall_off_client=0x7f020066;
        public static final int leftdog=0x7f020067;
        public static final int loading=0x7f020068;
        public static final int mom=0x7f020069;
        public static final int moregames=0x7f02006a;
        public static final int rightdog=0x7f02006b;
        public static final int surfront=0x7f02006c;
        public static final int surleft=0x7f02006d;
        public static final int surright=0x7f02006e;
        public static final int teleani=0x7f02006f;
        public static final int teleport=0x7f020070;
        public static final int unityads_background_button_pause=0x7f020071;
        public static final int unityads_icon_play=0x7f020072;
        public static final int unityads_icon_speaker_base=0x7f020073;
        public static final int unityads_icon_speaker_triangle=0x7f020074;
        public static final int unityads_icon_speaker_waves=0x7f020075;
        public static final int zombiefront=0x7f020076;
        public static final int zombieleft=0x7f020077;
        public static final int zombieright=0x7f020078;
    }
    public static final class id {
        public static final int adView=0x7f080005;
        public static final int dm_fullscreen_framelayout=0x7f080012;
        public static final int dm_fullscreen_image=0x7f080011;
        public static final int dm_fullscreen_imagelayout=0x7f080010;
        public static final int dm_fullscreen_mask=0x7f08000e;
        public static final int dm_fullscreen_relativelayout=0x7f08000f;
        public static final int dm_moregames_linelayout=0x7f080013;
        public static final int dm_moregames_title=0x7f080015;
        public static final int dm_moregames_webview=0x7f080016;
        public static final int download_image=0x7f08000b;
        public static final int feature_companyname=0x7f08000a;
        public static final int feature_gamename=0x7f080009;
        public static final int feature_image=0x7f080008;
        public static final int feature_pic=0x7f08000c;
        public static final int featurebar=0x7f080007;
        public static final int featureview=0x7f080006;
        /**  The following constants need to match the XML enum values for @mapType 
         */
        public static final int hybrid=0x7f080000;
        public static final int location=0x7f08000d;
        public static final int none=0x7f080001;
        public static final int normal=0x7f080002;
        public static final int satellite=0x7f080003;
        public static final int terrain=0x7f080004;
        public static final int title=0x7f080014;
        public static final int unityAdsAudioToggleView=0x7f080021;
        public static final int unityAdsMuteButtonSpeakerWaves=0x7f080017;
        public static final int unityAdsMuteButtonSpeakerX=0x7f080018;
        public static final int unityAdsPauseButton=0x7f080019;
        public static final int unityAdsVideoBufferingText=0x7f08001c;
        public static final int unityAdsVideoCountDown=0x7f08001d;
        public static final int unityAdsVideoSkipText=0x7f08001b;
        public static final int unityAdsVideoTimeLeftPrefix=0x7f08001e;
        public static final int unityAdsVideoTimeLeftSuffix=0x7f080020;
        public static final int unityAdsVideoTimeLeftText=0x7f08001f;
        public static final int unityAdsVideoView=0x7f08001a;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int dm_admob=0x7f030000;
        public static final int dm_featureview=0x7f030001;
        public static final int dm_featureview_layout=0x7f030002;
        public static final int dm_featureview_layout_admob=0x7f030003;
        public static final int dm_featureview_layout_icon=0x7f030004;
        public static final int dm_fullscreen_small=0x7f030005;
        public static final int dm_moregames_layout=0x7f030006;
        public static final int unityads_button_audio_toggle=0x7f030007;
        public static final int unityads_button_pause=0x7f030008;
        public static final int unityads_view_video_paused=0x7f030009;
        public static final int unityads_view_video_play=0x7f03000a;
    }
    public static final class string {
        public static final int app_id=0x7f04001a;
        public static final int app_name=0x7f04001b;
        public static final int auth_client_needs_enabling_title=0x7f040000;
        public static final int auth_client_needs_installation_title=0x7f040001;
        public static final int auth_client_needs_update_title=0x7f040002;
        public static final int auth_client_play_services_err_notification_msg=0x7f040003;
        public static final int auth_client_requested_by_msg=0x7f040004;
        public static final int auth_client_using_bad_version_title=0x7f040005;
        public static final int common_google_play_services_enable_button=0x7f040006;
        public static final int common_google_play_services_enable_text=0x7f040007;
        public static final int common_google_play_services_enable_title=0x7f040008;
        public static final int common_google_play_services_install_button=0x7f040009;
        public static final int common_google_play_services_install_text_phone=0x7f04000a;
        public static final int common_google_play_services_install_text_tablet=0x7f04000b;
        public static final int common_google_play_services_install_title=0x7f04000c;
        public static final int common_google_play_services_invalid_account_text=0x7f04000d;
        public static final int common_google_play_services_invalid_account_title=0x7f04000e;
        public static final int common_google_play_services_network_error_text=0x7f04000f;
        public static final int common_google_play_services_network_error_title=0x7f040010;
        public static final int common_google_play_services_unknown_issue=0x7f040011;
        public static final int common_google_play_services_unsupported_date_text=0x7f040012;
        public static final int common_google_play_services_unsupported_text=0x7f040013;
        public static final int common_google_play_services_unsupported_title=0x7f040014;
        public static final int common_google_play_services_update_button=0x7f040015;
        public static final int common_google_play_services_update_text=0x7f040016;
        public static final int common_google_play_services_update_title=0x7f040017;
        public static final int common_signin_button_text=0x7f040018;
        public static final int common_signin_button_text_long=0x7f040019;
        public static final int dm_addPicture=0x7f04001c;
        public static final int dm_add_friend_msg=0x7f04001d;
        public static final int dm_add_friend_title=0x7f04001e;
        public static final int dm_allgame=0x7f04001f;
        public static final int dm_attachToContact=0x7f040020;
        public static final int dm_changePicture=0x7f040021;
        public static final int dm_change_headicon_text=0x7f040022;
        public static final int dm_change_headicon_title=0x7f040023;
        public static final int dm_change_icon=0x7f040024;
        public static final int dm_change_username=0x7f040025;
        public static final int dm_change_username_text=0x7f040026;
        public static final int dm_change_username_title=0x7f040027;
        public static final int dm_choose_from_device=0x7f040028;
        public static final int dm_commit_facebookid_text=0x7f040029;
        public static final int dm_commit_facebookid_title=0x7f04002a;
        public static final int dm_dialog_close=0x7f04002b;
        public static final int dm_dialog_download=0x7f04002c;
        public static final int dm_everyone=0x7f04002d;
        public static final int dm_facebook_alreadybind=0x7f04002e;
        public static final int dm_facebook_friend_desc=0x7f04002f;
        public static final int dm_facebook_friend_title=0x7f040030;
        public static final int dm_featured_games=0x7f040031;
        public static final int dm_first_open_text=0x7f040032;
        public static final int dm_first_open_title=0x7f040033;
        public static final int dm_friends=0x7f040034;
        public static final int dm_friendsIconLabel=0x7f040035;
        public static final int dm_friends_not_play_the_same_game_title=0x7f040036;
        public static final int dm_games_played=0x7f040037;
        public static final int dm_get_start=0x7f040038;
        public static final int dm_getting_start=0x7f040039;
        public static final int dm_help_text=0x7f04003a;
        public static final int dm_home=0x7f04003b;
        public static final int dm_leaderboardIconLabel=0x7f04003c;
        public static final int dm_love_doodle_mobile=0x7f04003d;
        public static final int dm_manageraccount=0x7f04003e;
        public static final int dm_moregamesIconLabel=0x7f04003f;
        public static final int dm_myscore=0x7f040040;
        public static final int dm_nickname=0x7f040041;
        public static final int dm_noIntentHandleCamera=0x7f040042;
        public static final int dm_noIntentHandleGallery=0x7f040043;
        public static final int dm_notavabilenetwork=0x7f040044;
        public static final int dm_onlinetime=0x7f040045;
        public static final int dm_photoPickerNotFoundText=0x7f040046;
        public static final int dm_profileIconLabel=0x7f040047;
        public static final int dm_removePicture=0x7f040048;
        public static final int dm_remove_friend_msg=0x7f040049;
        public static final int dm_remove_friend_title=0x7f04004a;
        public static final int dm_score=0x7f04004b;
        public static final int dm_submit_score_text=0x7f04004c;
        public static final int dm_submit_score_title=0x7f04004d;
        public static final int dm_takePicture=0x7f04004e;
        public static final int dm_update_facebookfriends_text=0x7f04004f;
        public static final int dm_update_facebookfriends_title=0x7f040050;
        public static final int dm_usePicture=0x7f040051;
        public static final int dm_username=0x7f040052;
        public static final int facebook_logout_text=0x7f040053;
        public static final int facebook_logout_title=0x7f040054;
        public static final int hello=0x7f040055;
        public static final int location_client_powered_by_google=0x7f040056;
        public static final int submitting=0x7f040057;
        /**  Unity Ads 
         */
        public static final int unityads_buffering_text=0x7f040058;
        public static final int unityads_default_video_length_text=0x7f040059;
        public static final int unityads_lib_name=0x7f04005a;
        public static final int unityads_mute_character=0x7f04005b;
        public static final int unityads_skip_video_prefix=0x7f04005c;
        public static final int unityads_skip_video_suffix=0x7f04005d;
        public static final int unityads_skip_video_text=0x7f04005e;
        public static final int unityads_tap_to_continue=0x7f04005f;
        public static final int unityads_video_end_prefix=0x7f040060;
        public static final int unityads_video_end_suffix=0x7f040061;
    }
    public static final class style {
        /**  Custom Progress Bar Style 
         */
        public static final int DM_PROGRESSBAR=0x7f070000;
        public static final int NobackDialog=0x7f070001;
        public static final int TabWidget=0x7f070002;
        public static final int Theme_CustomDialog=0x7f070003;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.brasazo.zombiesmasher:adSize}</code></td><td>Specifies the size of ad to create.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.brasazo.zombiesmasher:adSizes}</code></td><td>Specifies the sizes of ads that can be used for ad refresh.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.brasazo.zombiesmasher:adUnitId}</code></td><td>Specifies the ad unit ID.</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


@attr description

         Specifies the size of ad to create. Possible values are the following supported
fixed ad sizes: BANNER, FULL_BANNER, LEADERBOARD, LARGE_BANNER, MEDIUM_RECTANGLE and WIDE_SKYSCRAPER.
The special value SMART_BANNER specifies a smart banner that adapts to the screen width. You can use
custom ad sizes with the format InlineAdSize(width, height).
@attr name com.brasazo.zombiesmasher:adSize
*/
        public static final int AdsAttrs_adSize = 0;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.


@attr description

        Specifies the sizes of ads that can be used for ad refresh. Possible values are the
same as for attribute adSize. It should be used to enable ad refresh with dynamic ads sizes (e.g.
when adSize has been set to SMART_BANNER).
@attr name com.brasazo.zombiesmasher:adSizes
*/
        public static final int AdsAttrs_adSizes = 1;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.


@attr description

        Specifies the ad unit ID to associate with the current view. This ID uniquely
identifies the banner to which the ad belongs.
@attr name com.brasazo.zombiesmasher:adUnitId
*/
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.brasazo.zombiesmasher:cameraBearing}</code></td><td> Specifies the bearing for the camera direction (measured in degrees). </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.brasazo.zombiesmasher:cameraTargetLat}</code></td><td> Specifies the latitude for the targeted camera location.  </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.brasazo.zombiesmasher:cameraTargetLng}</code></td><td> Specifies the longitude for the targeted camera location.  </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.brasazo.zombiesmasher:cameraTilt}</code></td><td>Specifies the angle between the camera direction and the line between the camera position and the earth's center (measured in degrees).</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.brasazo.zombiesmasher:cameraZoom}</code></td><td> The desired zoom level (float).</td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.brasazo.zombiesmasher:mapType}</code></td><td>Specifies the type of map tiles that should be displayed.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.brasazo.zombiesmasher:uiCompass}</code></td><td> Specifies a constant on all zoom levels.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.brasazo.zombiesmasher:uiRotateGestures}</code></td><td>Specifies whether rotate gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.brasazo.zombiesmasher:uiScrollGestures}</code></td><td>Specifies whether scroll gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.brasazo.zombiesmasher:uiTiltGestures}</code></td><td>Specifies whether tilt gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.brasazo.zombiesmasher:uiZoomControls}</code></td><td>Specifies whether the zoom controls should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.brasazo.zombiesmasher:uiZoomGestures}</code></td><td>Specifies whether the zoom gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.brasazo.zombiesmasher:useViewLifecycle}</code></td><td>Specifies whether view lifecycle should be used for the Fragment's view.</td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.brasazo.zombiesmasher:zOrderOnTop}</code></td><td>Specifies if <code>SurfaceView</code> should be on top of its window.</td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description

 Specifies the bearing for the camera direction (measured in degrees). 
@attr name com.brasazo.zombiesmasher:cameraBearing
*/
        public static final int MapAttrs_cameraBearing = 1;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description

 Specifies the latitude for the targeted camera location.  
@attr name com.brasazo.zombiesmasher:cameraTargetLat
*/
        public static final int MapAttrs_cameraTargetLat = 2;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description

 Specifies the longitude for the targeted camera location.  
@attr name com.brasazo.zombiesmasher:cameraTargetLng
*/
        public static final int MapAttrs_cameraTargetLng = 3;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies the angle between the camera direction and the line between the camera position and
the earth's center (measured in degrees). The allowed values range between 0 and 90 degrees. By
setting a tilt value, you are changing the camera angle, which results in a tilted map.
@attr name com.brasazo.zombiesmasher:cameraTilt
*/
        public static final int MapAttrs_cameraTilt = 4;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
 The desired zoom level (float). The zoom values are typically between 2 (world view) and
 21 (individual buildings). The upper limit may change depending on the map location and map
 type. The default zoom controls are disabled when you set a zoom level outside this range. 
@attr name com.brasazo.zombiesmasher:cameraZoom
*/
        public static final int MapAttrs_cameraZoom = 5;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies the type of map tiles that should be displayed. The satellite option shows
satellite imagery. The normal option shows a street map. The hybrid option shows satellite imagery
with the major roads listed on top. The terrain option shows the type of terrain found at each
location. The terrain map type displays contour lines and colors and shading representing different
ground elevations.
@attr name com.brasazo.zombiesmasher:mapType
*/
        public static final int MapAttrs_mapType = 0;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
 Specifies a constant on all zoom levels. @see com.google.android.gms.maps.UiSettings#setZoomControlsEnabled 
@attr name com.brasazo.zombiesmasher:uiCompass
*/
        public static final int MapAttrs_uiCompass = 6;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether rotate gestures should be enabled.

@see com.google.android.gms.maps.UiSettings#setRotateGesturesEnabled
@attr name com.brasazo.zombiesmasher:uiRotateGestures
*/
        public static final int MapAttrs_uiRotateGestures = 7;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether scroll gestures should be enabled.

@see com.google.android.gms.maps.UiSettings#setScrollGesturesEnabled
@attr name com.brasazo.zombiesmasher:uiScrollGestures
*/
        public static final int MapAttrs_uiScrollGestures = 8;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether tilt gestures should be enabled.

@see com.google.android.gms.maps.UiSettings#setTiltGesturesEnabled
@attr name com.brasazo.zombiesmasher:uiTiltGestures
*/
        public static final int MapAttrs_uiTiltGestures = 9;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether the zoom controls should be enabled.

@see com.google.android.gms.maps.UiSettings#setZoomControlsEnabled
@attr name com.brasazo.zombiesmasher:uiZoomControls
*/
        public static final int MapAttrs_uiZoomControls = 10;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether the zoom gestures should be enabled.

@see com.google.android.gms.maps.UiSettings#setZoomGesturesEnabled
@attr name com.brasazo.zombiesmasher:uiZoomGestures
*/
        public static final int MapAttrs_uiZoomGestures = 11;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies whether view lifecycle should be used for the Fragment's view.
If set to true, the GoogleMap will be bound to view lifecycle, else bound to the fragment.
@attr name com.brasazo.zombiesmasher:useViewLifecycle
*/
        public static final int MapAttrs_useViewLifecycle = 12;
        /**  <p>This symbol is the offset where the {@link com.brasazo.zombiesmasher.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


@attr description
Specifies if <code>SurfaceView</code> should be on top of its window. It is necessary to set
<code>SurfaceView</code> on top to avoid punching a hole in view hierarchy but it also results in system
limiting number of possible Google Maps <code>Fragment</code>s or <code>MapView</code>s to 3. By default
<code>SurfaceView</code> is on top, but it is not if map type is hybrid or satellite.

@attr name com.brasazo.zombiesmasher:zOrderOnTop
*/
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
