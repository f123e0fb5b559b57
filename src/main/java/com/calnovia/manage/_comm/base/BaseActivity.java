/*
 * Base screen class that the app's activities extend, holding the shared toolbar setup,
 * empty-state placeholder, loading dialogs, soft-keyboard handling, runtime-permission prompts,
 * image picking with crop or compression, and an update check. onCreate stores the activity in
 * `context` and registers it with App.config, and onDestroy closes dialogs, unregisters it, tells
 * LifecycleDispatcher and sets isDestroyed, while onResume and onPause report to
 * LifecycleDispatcher by hashCode and to Analytics. The permission requests anchor their
 * explanation popup below `toolBar`, so they need setupToolBar or setupToolBarObjects to have run
 * first. Picked or captured images go through PictureSelector and then either to a Durban crop
 * screen tagged with request code 6 or to ImageUtils2 compression, whose output path reaches the
 * caller through PathCallback.
 */
package com.calnovia.manage._comm.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.AppUpdater;
import com.calnovia.manage._comm.utils.Analytics;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.LifecycleDispatcher;
import com.calnovia.manage._comm.utils.PictureEngineFactory;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.calnovia.manage._comm.widget.LoadingDialog;
import com.calnovia.manage._comm.widget.PermissionPopup;
import com.calnovia.manage._comm.widget.UpdateWarnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Set to this activity in onCreate and used as the Context for permission checks, popups and
	 * colours, so it is null until onCreate has run.
	 */
	public Context context;

	/**
	 * Assigned by setupToolBar or setupToolBarObjects from R.id.toolBar; the permission popups are
	 * shown below it and sized from its bottom edge, so it must be set before a permission request
	 * whose permission is not yet granted.
	 */
	protected View toolBar;
	protected ImageView leftIcon, rightIcon;
	protected TextView leftText, rightText, titleText;
	protected LinearLayout leftLayout, rightLayout;
	/**
	 * Placeholder views looked up lazily by showEmptyState the first time it runs, and left null
	 * if the layout lacks them.
	 */
	public View noDataLayout;
	public ImageView noDataImage;
	public TextView noDataText;

	/**
	 * Created on first use by showLoading and reused after that; dismissDialogs clears it only
	 * when it was showing.
	 */
	protected ProgressDialog progressDialog;
    protected boolean refreshing, loadingMore;
    protected boolean hasMore = true;
    /**
     * Set at the very end of onDestroy, after super.onDestroy and the listener cleanup.
     */
    protected boolean isDestroyed;
    protected int pageIndex = 1;

	/**
	 * Holds the popup of the latest permission request; each request that finds the permission
	 * missing replaces it, and both permission callbacks dismiss whatever popup it holds.
	 */
	public PermissionPopup tipPopup;
	/**
	 * Created lazily by showWaitDialog and reused; dismissDialogs drops it only when it is
	 * showing.
	 */
	private LoadingDialog waitDialog;
	/**
	 * Off by default; when on, dispatchTouchEvent hides the keyboard on a tap outside the focused
	 * EditText.
	 */
	boolean touchInterceptEnabled = false;

	/**
	 * Uses the decor view's window token, so it hides the keyboard whichever view has focus; it
	 * does nothing if no InputMethodManager is returned.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	/**
	 * Returns true only when the view is an EditText and the touch point lies outside its box; for
	 * null or any other view it returns false, so dispatchTouchEvent leaves the keyboard alone.
	 */
	private boolean isOutsideEditText(View view, MotionEvent event) {
		if (view != null && (view instanceof EditText)) {
			int[] location = {0, 0};
			view.getLocationInWindow(location);
			int left = location[0], top = location[1];
			int bottom = top + view.getHeight(), right = left + view.getWidth();
			// Both the view location and the event point are window coordinates, and the strict
			// comparisons count the edge as outside. Example: an EditText at (40,200) sized 300x60
			// covers x 40–340 and y 200–260, so a tap at (100,300) is outside and returns true.
			return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	/**
	 * On API 17 and above it compares the real display height with the usable height and returns
	 * the system navigation_bar_height dimension only if the gap is large enough, else 0; below
	 * API 17 it assumes an on-screen bar when the device has neither a permanent menu key nor a
	 * back key.
	 */
	public static int getNavigationBarHeight(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			Point realSize = new Point();
			display.getSize(size);
			display.getRealSize(realSize);
			Resources resources = activity.getResources();
			int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
			int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
			// The 10-pixel slack lets a gap slightly smaller than the dimension still count.
			// Example: real height 2400, usable 2274 and dimension 126 give 126 > 116, so 126 is
			// returned.
			boolean hasNavigationBar = realSize.y - size.y > navigationBarHeight - 10;
			return hasNavigationBar ? navigationBarHeight : 0;
		} else {
			boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
			boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			if (!hasMenuKey && !hasBackKey) {
				Resources resources = activity.getResources();
				int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				return resources.getDimensionPixelSize(resourceId);
			} else {
				return 0;
			}
		}
	}

	/**
	 * Looks up the overlay by the same tag string that addPermissionExplain puts on it, so the two
	 * strings must stay equal.
	 */
	private static void removeExplainView(ViewGroup decorView) {
		View explainView = decorView.findViewWithTag("TAG_EXPLAIN_VIEW");
		decorView.removeView(explainView);
	}

    // 在权限申请界面上方显示权限用途说明
    private static void addPermissionExplain(boolean flagFullScreen,
                                             ViewGroup decorView,
                                             String[] permissions) {
        // Builds the overlay that explains a permission while the picker's system dialog is up.
        // The text is chosen from the first permission only: camera, record audio (wording depends
        // on flagFullScreen), and anything else falls to the storage text; an empty array would
        // throw on permissions[0].
        int p10 = DensityUtil.dip2px(decorView.getContext(), 10);
        int p15 = DensityUtil.dip2px(decorView.getContext(), 15);
        TextView explain = new MediumBoldTextView(decorView.getContext());
        // removeExplainView finds the overlay by this tag when the dialog goes away.
        explain.setTag("TAG_EXPLAIN_VIEW");
        explain.setTextSize(16);
        explain.setTextColor(Color.parseColor("#333333"));
        explain.setPadding(p10, p15, p10, p15);
        String permissionExplain = "";
        String explainTitle = "";
        if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
            explainTitle = "相机权限使用说明:";
            permissionExplain = explainTitle + "\n用于拍照、录视频";
        } else if (TextUtils.equals(permissions[0], Manifest.permission.RECORD_AUDIO)) {
            if (flagFullScreen) {
                explainTitle = "麦克风权限使用说明:";
                permissionExplain = explainTitle + "\n用于录视频时采集声音";
            } else {
                explainTitle = "录音权限使用说明:";
                permissionExplain = explainTitle + "\n用于采集声音";
            }
        } else {
            explainTitle = "存储权限使用说明:";
            permissionExplain = explainTitle + "\n用于读取、修改、删除图片、视频、文件等信息";
        }
        // The size and colour spans cover only the heading. Example: the camera heading has 9
        // characters, so both spans run over 0 to 9 and stop before the newline and body.
        int boldEnd = 0 + explainTitle.length();
        SpannableStringBuilder explainBuilder = new SpannableStringBuilder(permissionExplain);
        explainBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(decorView.getContext(), 16)), 0, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        explainBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        explain.setText(explainBuilder);
        explain.setBackground(ContextCompat.getDrawable(decorView.getContext(), R.drawable.ps_demo_permission_desc_bg));
        ViewGroup.MarginLayoutParams params;
        // The full-screen case uses RelativeLayout params offset by the status bar height, the
        // other uses ConstraintLayout params placed below R.id.title_bar; every caller in this
        // class passes false, so the picker fragment's root must be a ConstraintLayout for that
        // constraint to apply.
        if (flagFullScreen) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(decorView.getContext());
            layoutParams.leftMargin = p10;
            layoutParams.rightMargin = p10;
            params = layoutParams;
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = p10;
            layoutParams.rightMargin = p10;
            params = layoutParams;
        }
        decorView.addView(explain, params);
    }

	/**
	 * 根据字符串长度动态设置文本大小
	 */
	protected String fitTitleText(TextView view, String text){
		// The threshold counts bytes in the platform default charset, UTF-8 on Android, so one CJK
		// character counts three: ten Chinese characters already reach 30 and split the title. The
		// first line takes min(length/2, 15) characters and the second runs up to character 30.
		// Example: a 40-letter ASCII title gives 15 + 15 characters, and the last 10 are not
		// returned; 12 Chinese characters give 6 + 6.
		if(text.getBytes().length >= 30){
			int textLen = text.length() / 2;
			int maxLen = Math.min(textLen, 15);
			String top = text.substring(0, maxLen);
			String bottom = text.substring(maxLen, Math.min(text.length(), 30));
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.comm_size_m));
			return top+"\n"+bottom;
		}else{
			// Short text keeps its content; an EditText gets the medium size and any other
			// TextView the extra-large size.
			if(view instanceof EditText){
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.comm_size_m));
			}else{
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.comm_size_xl));
				System.out.println("tvTitle:" + view.getTextSize());
			}
			return text;
		}
	}

	/**
	 * Shows the explanation popup only while the camera permission is missing, then always issues
	 * the XXPermissions request. Both outcomes dismiss the popup before calling the caller's
	 * callback, and a denial also shows `warn` as an error toast. `activity` is used only to
	 * measure the navigation bar.
	 */
	public void requestCameraPermission(Activity activity, OnPermissionCallback callback, String warn){
		if(!XXPermissions.isGranted(context, Manifest.permission.CAMERA)){
			tipPopup = new PermissionPopup(context);
			int navigationBarHeight = DensityUtils.getNavBarHeight(activity);
			// The popup fills the screen below the toolbar above the navigation bar. Example:
			// screen height 2340, toolbar bottom 200 and bar 126 give a popup height of 2014.
			tipPopup.setSize(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - navigationBarHeight);
            tipPopup.showAsDropDown(toolBar);
		}
		XXPermissions.with(context)
				.permission(Manifest.permission.CAMERA)
				.request(new OnPermissionCallback() {

					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if(tipPopup != null) {
							tipPopup.dismiss();
						}
						callback.onGranted(permissions, all);
					}

					@Override
					public void onDenied(List<String> denied, boolean never) {
						if (tipPopup != null) {
							tipPopup.dismiss();
						}
						ToastUtils.showErrorToast(warn);
						callback.onDenied(denied, never);
					}
				});
	}
    /**
     * Opens the gallery for one image. While the system permission dialog is up, the explanation
     * overlay sits on the picker fragment's view. A denial finishes the picker's host activity and
     * shows a camera or album toast. The chosen image goes to a Durban square crop at most 500x500
     * at quality 100, saved in the compressed-image directory; `path` is used only as the crop
     * screen's title.
     */
    public void pickImageFromGallery(Activity activity, String path){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            addPermissionExplain(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        removeExplainView((ViewGroup) fragment.requireView());
                    }
                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                                         OnCallbackListener<Boolean> call) {
                        // The toast text depends only on the first denied permission: camera gets
                        // the camera message and anything else the album message.
                        fragment.getActivity().finish();
                        String denyPermissionType = permissionArray[0];
                        String tipTitle = "";
                        if (Manifest.permission.CAMERA.equals(denyPermissionType)) {
                            tipTitle = "访问相机权限被拒绝";
                        } else {
                            tipTitle = "访问相册权限被拒绝";
                        }
                        ToastUtils.showToast(tipTitle);
                    }
                })
                .setImageEngine(PictureEngineFactory.createEngine())

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Durban durban = Durban.with(activity);
                        durban.title(path);
                        durban.statusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        durban.toolBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        durban.navigationBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        // Only the first result is read, which setMaxSelectNum(1) keeps to a
                        // single item.
                        durban.inputImagePaths(new String[]{result.get(0).getRealPath()});
                        durban.outputDirectory(FileUtils.getCompressImgDir(context));
                        durban.maxWidthHeight(500, 500);
                        durban.aspectRatio(1.0F, 1.0F);
                        durban.compressFormat(0);
                        durban.compressQuality(100);
                        durban.gesture(1);
                        Controller.Builder builder = Controller.newBuilder();
                        builder.enable(true);
                        builder.rotationTitle(true);
                        builder.scaleTitle(true);
                        builder.rotation(true);
                        builder.scale(true);
                        durban.controller(builder.build());
                        // takePhoto uses the same request code 6, so both flows return under one
                        // code.
                        durban.requestCode(6);
                        durban.start();
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }
	/**
	 * HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly on screen; the
	 * InputMethodManager is used without a null check.
	 */
	protected void hideSoftInput(EditText et) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Wires an EditText as a search box. The search action hides the keyboard, calls onSearch and
	 * consumes the event; other actions go to the listener and return false so default handling
	 * still runs. Every text-watcher step is forwarded, and the listener may be null.
	 */
	protected void bindSearchInput(EditText et, SearchTextListener l) {
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {//处理软键盘回车
					hideSoftInput(et);
					if (l != null) {
						l.onSearch();
					}
					return true;
				} else {
					if (l != null) {
						l.onEditorAction(v, actionId, event);
					}
					return false;
				}
			}
		});
		// Found in the activity's whole layout, so with several search boxes the first
		// R.id.iv_clear found is bound; its visibility is first set on the first text change, so
		// before that it keeps the layout's value.
		final ImageView clearView = findViewById(R.id.iv_clear);
		if (clearView != null) {
			clearView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					et.setText("");
				}
			});
		}
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (l != null) {
					l.beforeTextChanged(s, start, count, after);
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (l != null) {
					l.onTextChanged(s, start, before, count);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (l != null) {
					l.afterTextChanged(s);
				}

				if (clearView != null) {
					// INVISIBLE rather than GONE keeps the icon's space, so the input does not
					// shift as text appears.
					clearView.setVisibility(et.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
				}
			}
		});
	}

	//添加图片item
	protected void addImageItem(final LinearLayout layout, final List<FilePathItem> list, String imageFile, View.OnClickListener onClickListener) {
		// Adds a thumbnail tile for an image and records it in `list`, skipping paths already
		// present. The duplicate check calls list.contains with a new FilePathItem built from the
		// path, so it rests on FilePathItem's equality.
		int width = getResources().getDimensionPixelOffset(R.dimen.add_image_layout);
		if (!list.contains(new FilePathItem(imageFile))) {
			// Thumbnail target is a seventh of the screen width, e.g. 1080 / 7 = 154 pixels.
			final Bitmap bitmap = ImageUtils2.decodeThumbnail(imageFile, AppConfig.screenWidth / 7);
			list.add(new FilePathItem(imageFile, bitmap));
			View view = getLayoutInflater().inflate(R.layout.item_new_img, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
			ImageView image = view.findViewById(R.id.iv_new_image);
			ImageView delImg = view.findViewById(R.id.iv_del);
			delImg.setTag(imageFile);
			image.setImageBitmap(bitmap);
			// Index 0 puts the newest tile first, ahead of views already in the layout.
			layout.addView(view, 0);
			// Delete removes the tile and its list entry, recycles the bitmap after the tile is
			// gone so nothing draws it again, then passes the delete view, whose tag holds the
			// path, to the optional listener.
			delImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String file = (String) v.getTag();
					layout.removeView(view);
					list.remove(new FilePathItem(file));
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
					if (onClickListener != null) {
						onClickListener.onClick(v);
					}
				}
			});
		}
	}

	/**
	 * Picks one gallery image with the same permission overlay and denial handling as
	 * pickImageFromGallery, compresses it with ImageUtils2 using `width`, and hands the path from
	 * compressImage to the callback; no crop screen is opened.
	 */
	public void pickImageForCrop(PathCallback callback, int width) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            addPermissionExplain(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        removeExplainView((ViewGroup) fragment.requireView());
                    }
                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                                         OnCallbackListener<Boolean> call) {
                        fragment.getActivity().finish();
                        String denyPermissionType = permissionArray[0];
                        String tipTitle = "";
                        if (Manifest.permission.CAMERA.equals(denyPermissionType)) {
                            tipTitle = "访问相机权限被拒绝";
                        } else {
                            tipTitle = "访问相册权限被拒绝";
                        }
                        ToastUtils.showToast(tipTitle);
                    }
                })
                .setImageEngine(PictureEngineFactory.createEngine())

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The target keeps the source file name inside the compressed-image
                        // directory, e.g. ".../DCIM/a.jpg" becomes "<compress dir>/a.jpg", so two
                        // sources with the same name share one target.
                        String destFile = FileUtils.getCompressImgDirWithSlash(context) + StringUtils.getLastPathSegment(result.get(0).getRealPath());
                        String compressedPath = ImageUtils2.compressImage(result.get(0).getRealPath(), destFile, width);
                        callback.onPathReady(compressedPath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Lets the user choose up to maxCount images and passes the raw result list straight to the
     * caller's listener, without cropping or compression.
     */
    public void pickImages(OnResultCallbackListener callback, int maxCount) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxCount)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            addPermissionExplain(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        removeExplainView((ViewGroup) fragment.requireView());
                    }
                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                                         OnCallbackListener<Boolean> call) {
                        fragment.getActivity().finish();
                        String denyPermissionType = permissionArray[0];
                        String tipTitle = "";
                        if (Manifest.permission.CAMERA.equals(denyPermissionType)) {
                            tipTitle = "访问相机权限被拒绝";
                        } else {
                            tipTitle = "访问相册权限被拒绝";
                        }
                        ToastUtils.showToast(tipTitle);
                    }
                })
                .setImageEngine(PictureEngineFactory.createEngine())

                .forResult(callback);
    }

	/**
	 * Receives the path returned by ImageUtils2.compressImage in pickImageForCrop and
	 * takePhotoForCrop.
	 */
	public interface PathCallback{
		void onPathReady(String path);
	}

	/**
	 * Must run after the content view is set, since it looks up the toolbar views and stores them
	 * in the fields. A side is shown when it has text or an icon and hidden when it has neither.
	 * The title is set only when non-empty and goes through fitTitleText. Only the left layout
	 * gets a click listener, which onClick turns into finish().
	 */
	protected void setupToolBar(Integer leftIconId, String leftTextValue, String title, String rightTextValue, Integer rightIconId) {
		toolBar = findViewById(R.id.toolBar);
		leftIcon = findViewById(R.id.iv_left);
		leftText = findViewById(R.id.tv_left);
		rightText = findViewById(R.id.tv_right);
		titleText = findViewById(R.id.tv_title);
		rightIcon = findViewById(R.id.iv_right);
		ImageView secondRightIcon = findViewById(R.id.iv_right2);
		leftLayout = findViewById(R.id.layout_left);
		rightLayout = findViewById(R.id.layout_right);
		if (!TextUtils.isEmpty(leftTextValue)) {//左侧有widget显示
			leftText.setText(leftTextValue);
			leftLayout.setVisibility(View.VISIBLE);
		} else {
			// Empty left text is cleared but its visibility is left as the layout had it.
			leftText.setText("");
		}
		if (leftIconId != null) {
			leftIcon.setVisibility(View.VISIBLE);
			leftIcon.setImageResource(leftIconId);
			leftLayout.setVisibility(View.VISIBLE);
		} else {
			leftIcon.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(leftTextValue) && leftIconId == null) {
			leftLayout.setVisibility(View.GONE);
		}
		//右边功能显示
		if (!TextUtils.isEmpty(rightTextValue)) {
			rightText.setVisibility(View.VISIBLE);
			rightText.setText(rightTextValue);
			rightLayout.setVisibility(View.VISIBLE);
		} else {
			rightText.setVisibility(View.GONE);
		}
		// When there is no right icon but there is text, the layout was already shown above;
		// rightIcon's own visibility is not changed in that case.
		if (rightIconId != null) {
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(rightIconId);
			rightLayout.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(rightTextValue)) {
			rightLayout.setVisibility(View.GONE);
		}
		//title显示
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(fitTitleText(titleText, title));
		}
		leftLayout.setOnClickListener(this);
	}

	/**
	 * Left and right each take an Integer drawable id or a String label; any other non-null type
	 * shows the layout with nothing set in it. The left click listener is attached only when
	 * leftValue is not null, and the title is set for any non-null title, empty included.
	 */
	protected void setupToolBarObjects(Object leftValue, String title, Object rightValue) {
		toolBar = findViewById(R.id.toolBar);
		leftIcon = findViewById(R.id.iv_left);
		rightText = findViewById(R.id.tv_right);
		titleText = findViewById(R.id.tv_title);
		leftText = findViewById(R.id.tv_left);
		rightIcon = findViewById(R.id.iv_right);
		ImageView secondRightIcon = findViewById(R.id.iv_right2);
		leftLayout = findViewById(R.id.layout_left);
		rightLayout = findViewById(R.id.layout_right);
		if (leftValue != null) {
			if (leftValue instanceof Integer) {
				leftIcon.setVisibility(View.VISIBLE);
				leftIcon.setImageResource((int) leftValue);
			} else if (leftValue instanceof String) {
				leftText.setVisibility(View.VISIBLE);
				leftText.setText(leftValue.toString());
			}
			leftLayout.setVisibility(View.VISIBLE);
			leftLayout.setOnClickListener(this);
		} else {
			leftLayout.setVisibility(View.GONE);
		}
		//右边功能显示
		if (rightValue != null) {
			if (rightValue instanceof Integer) {
				rightIcon.setVisibility(View.VISIBLE);
				rightIcon.setImageResource((int) rightValue);
			} else if (rightValue instanceof String) {
				rightText.setVisibility(View.VISIBLE);
				rightText.setText(rightValue.toString());
			}
			rightLayout.setVisibility(View.VISIBLE);
		} else {
			rightLayout.setVisibility(View.GONE);
		}
		//title显示
		if (title != null) {
			titleText.setText(fitTitleText(titleText, title));
		}
	}

	/**
	 * Swaps `view` for the no-data placeholder when `warn` is true and back when false. If the
	 * layout has no placeholder views the call does nothing. Empty text falls back to
	 * R.string.warn_nodata, and the image is set only in the warn case.
	 */
	protected void showEmptyState(boolean warn, View view, int imageRes, String text) {
		if (noDataLayout == null || noDataText == null) {
			noDataLayout = findViewById(R.id.no_data_lay);
			noDataImage = findViewById(R.id.no_data_iv);
			noDataText = findViewById(R.id.no_data_tv);
		}
		if (noDataLayout != null && noDataText != null) {
			if (warn) {
				noDataLayout.setVisibility(View.VISIBLE);
				view.setVisibility(View.GONE);
				if (StringUtils.isEmpty(text)) {
					noDataText.setText(getString(R.string.warn_nodata));
				} else {
					noDataText.setText(text);
				}
				noDataImage.setImageResource(imageRes);
			} else {
				noDataLayout.setVisibility(View.GONE);
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Same as showEmptyState with the empty-search image fixed.
	 */
	protected void showEmptyText(boolean warn, View view, String text) {
		showEmptyState(warn, view, R.drawable.img_empty_search, text);
	}

	/**
	 * Same flow as requestCameraPermission for coarse and fine location requested together; the
	 * popup shows a location explanation through showMessage instead of setSize.
	 */
	public void requestLocationPermission(Activity activity, OnPermissionCallback callback, String warn){
		if(!XXPermissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)){
			tipPopup = new PermissionPopup(context);
			int navigationBarHeight = DensityUtils.getNavBarHeight(activity);
			tipPopup.showMessage(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - navigationBarHeight, "定位权限使用说明:", "用于获取和连接附件的蓝牙设备");
            tipPopup.showAsDropDown(toolBar);
		}
		XXPermissions.with(context)
				.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
				.permission(Manifest.permission.ACCESS_FINE_LOCATION)
				.request(new OnPermissionCallback() {

					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if(tipPopup != null) {
							tipPopup.dismiss();
						}
						callback.onGranted(permissions, all);
					}

					@Override
					public void onDenied(List<String> denied, boolean never) {
						if(tipPopup != null){
							tipPopup.dismiss();
						}
						ToastUtils.showErrorToast(warn);
						callback.onDenied(denied, never);
					}
				});
	}

    /**
     * Captures one photo with the camera, with rotation correction on. Unlike the gallery
     * variants, a denial here only shows a toast and does not finish the activity. The photo goes
     * to the same Durban square crop, request code 6 and `path` title as pickImageFromGallery.
     */
    public void takePhoto(Activity activity, String path) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .isCameraRotateImage(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            addPermissionExplain(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        removeExplainView((ViewGroup) fragment.requireView());
                    }
                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                                         OnCallbackListener<Boolean> call) {
                        ToastUtils.showToast("访问相机权限被拒绝");
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Durban durban = Durban.with(activity);
                        durban.title(path);
                        durban.statusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        durban.toolBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        durban.navigationBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        durban.inputImagePaths(new String[]{result.get(0).getRealPath()});
                        durban.outputDirectory(FileUtils.getCompressImgDir(context));
                        durban.maxWidthHeight(500, 500);
                        durban.aspectRatio(1.0F, 1.0F);
                        durban.compressFormat(0);
                        durban.compressQuality(100);
                        durban.gesture(1);
                        Controller.Builder builder = Controller.newBuilder();
                        builder.enable(true);
                        builder.rotationTitle(true);
                        builder.scaleTitle(true);
                        builder.rotation(true);
                        builder.scale(true);
                        durban.controller(builder.build());
                        durban.requestCode(6);
                        durban.start();
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

	/**
	 * Runs 50 ms later on the EditText's message queue rather than at once; SHOW_IMPLICIT asks for
	 * the keyboard without forcing it, and the Runnable removes itself after running.
	 */
	protected void showSoftInput(final EditText et) {
		et.postDelayed(new Runnable() {
			@Override
			public void run() {
				et.setFocusable(true);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
				et.removeCallbacks(this);
			}
		}, 50L);
	}

	/**
	 * Camera counterpart of pickImageForCrop: takes one photo, compresses it into the
	 * compressed-image directory under its own file name, and passes the resulting path to the
	 * callback.
	 */
	public void takePhotoForCrop(PathCallback callback, int width){
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .isCameraRotateImage(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            addPermissionExplain(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        removeExplainView((ViewGroup) fragment.requireView());
                    }
                })
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode,
                                         OnCallbackListener<Boolean> call) {
                        ToastUtils.showToast("访问相机权限被拒绝");
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String destFile = FileUtils.getCompressImgDirWithSlash(context) + StringUtils.getLastPathSegment(result.get(0).getRealPath());
                        String compressedPath = ImageUtils2.compressImage(result.get(0).getRealPath(), destFile, width);
                        callback.onPathReady(compressedPath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `context` is set right after super.onCreate, so a subclass has it once its own
		// super.onCreate call returns.
		context = this;
		App.config.addActivity(this);

	}

	@Override
	protected void onDestroy() {
		// Dialogs are closed before super.onDestroy, while the activity's window still exists.
		dismissDialogs();

		super.onDestroy();
		App.config.removeActivity(this);
		// destroyListeners receives the activity itself, while onResume and onPause pass its
		// hashCode.
		LifecycleDispatcher.getInstance().destroyListeners(this);
		isDestroyed = true;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are shown on resume and hidden on pause, keyed by this activity's hashCode.
		LifecycleDispatcher.getInstance().showListeners(hashCode());
		Analytics.onPageResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		LifecycleDispatcher.getInstance().hideListeners(hashCode());
		Analytics.onPagePause(this);
		// Hides the keyboard through the focused view's token and skips this when nothing has
		// focus.
		if (this.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void setTouchInterceptEnabled(boolean enabled) {
		this.touchInterceptEnabled = enabled;
	}

	public void requestFineLocationPermission(Activity activity, OnPermissionCallback callback, String warn) {
		if (!XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			tipPopup = new PermissionPopup(context);
			int navigationBarHeight = DensityUtils.getNavBarHeight(activity);
			tipPopup.showMessage(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - navigationBarHeight, "定位权限使用说明:", "用于获取经纬度信息");
			tipPopup.showAsDropDown(toolBar);
		}
		XXPermissions.with(context)
				.permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
				.permission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if (tipPopup != null) {
							tipPopup.dismiss();
						}
						callback.onGranted(permissions, all);
					}

					@Override
					public void onDenied(List<String> denied, boolean never) {
						if (tipPopup != null) {
							tipPopup.dismiss();
						}
						ToastUtils.showErrorToast(warn);
						callback.onDenied(denied, never);
					}
				});
	}
	/**
	 * Reuses one ProgressDialog; a null message shows the default loading text. Outside touches do
	 * not close it, but setCancelable is not called, so the back key still can.
	 */
	public void showLoading(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		if (message == null) {
			progressDialog.setMessage("正在请求数据…");
		} else {
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	/**
	 * Each dialog is cleared only if it is showing; a created but hidden dialog is kept for reuse.
	 */
	public void dismissDialogs() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	/**
	 * Both branches pass the event on and turn an IllegalArgumentException thrown during dispatch
	 * into a stack trace and a false result. With interception on, an ACTION_DOWN outside the
	 * focused EditText first hides the keyboard, and the tapped view still gets the event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!touchInterceptEnabled) {
			try {
				return super.dispatchTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				View view = getCurrentFocus();
				if (isOutsideEditText(view, ev)) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// `view` cannot be null here because isOutsideEditText returns true only for
					// an EditText.
					if (imm != null && view.getWindowToken() != null) {
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
				}
			}
			try {
				return super.dispatchTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	// 检查当前用户类型，目前任何类型都不做处理
	protected void checkDeviceModel() {
		if (!AppPreferences.getUserType().equals("c")
				&& !AppPreferences.getUserType().equals("2")
				&& !AppPreferences.getUserType().equals("3")
				&& !AppPreferences.getUserType().equals("4")
				&& !AppPreferences.getUserType().equals("h")
				&& AppPreferences.getUserType().equals("g")) {
		}
	}

	/**
	 * Asks the server for update info in the background. Nothing is shown if the screen is closing
	 * or a download is already running; otherwise a successful response opens UpdateWarnDialog.
	 * Position 0 starts the download, position 1 closes the dialog and, for a forced update,
	 * finishes this activity.
	 */
	protected void checkUpdate(){
		ManageHttpApi.checkUpdate(new HttpCallback.ResultCallback<UpdateResult>(){
			@Override
			public void onSuccess(BaseResponse<UpdateResult> response) {
				// The result is read before the checks below, and the listener callbacks use the
				// same object.
				UpdateResult result = response.getResult();
				// A screen closed before the reply has no window left for the dialog.
				if (isFinishing() || isDestroyed()) {
					return;
				}
				if (AppUpdater.getInstance().isDownloading()) {
					return; // 正在下载中，不弹对话框
				}
				if (response.isSuccess()) {
					final UpdateWarnDialog dialog = new UpdateWarnDialog(BaseActivity.this);
					dialog.showResult(result);
					dialog.setUpdateListener(new ItemClickListener() {
						@Override
						public void onItemClick(View v, List list, int position) {
							switch(position){
								case 0:
									AppUpdater.getInstance().downloadUpdate(BaseActivity.this, result, new AppUpdater.DownloadCallback() {
										@Override
										public void onProgress(long progress) {
											// Progress goes to the dialog only while it is
											// showing, cast from long to int.
											if (dialog.isShowing()) {
												dialog.setProgress((int) progress);
											}
										}

										@Override
										public void onFinished(boolean success) {
											// dismissDialogs closes the progress and wait dialogs
											// only; the update dialog is handled below it, shown
											// again after a failed forced update or dismissed on
											// success.
											dismissDialogs();
											if (!success) {
												ToastUtils.showErrorToast("更新失败");
												if (result.isForce()) {
													dialog.show();
												}
											} else {
												dialog.dismiss();
											}
										}
									});
									break;
								case 1:
									dialog.dismiss();
									if (result.isForce()) {
										BaseActivity.this.finish();
									}
									break;
							}
						}
					});
					dialog.show();
				}
			}
		});
	}

	/**
	 * Reuses the same LoadingDialog on later calls until dismissDialogs drops it.
	 */
	public void showWaitDialog() {
		if (waitDialog == null) {
			waitDialog = new LoadingDialog(this);
		}
		waitDialog.show();
	}

	/**
	 * Tapping either left view closes the screen; a subclass that overrides onClick without
	 * calling super loses this.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.layout_left || id == R.id.view_left) {
			finish();
		}
	}
}
