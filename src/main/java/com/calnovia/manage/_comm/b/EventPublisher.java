package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Static wrappers that each post one event to the default EventBus, which delivers it to
 * subscribers registered for that event's class. Every Boolean parameter is unboxed before or
 * while the event is built, so passing null throws NullPointerException and nothing is posted.
 */
public class EventPublisher {

    /**
     * There is no range check; negative indexes are delivered as passed.
     */
    public static void postIndex(int index) {
        EventBus.getDefault().post(new PageIndexEvent(index));
    }

    /**
     * A null building is passed through unchanged, so subscribers must handle null.
     */
    public static void postBuilding(BuildingListBean building) {
        EventBus.getDefault().post(new BuildingSelectedEvent(building));
    }

    public static void postCommNameCode(CommNameCodeBean commNameCode) {
        EventBus.getDefault().post(new CommNameCodeSelectedEvent(commNameCode));
    }

    public static void postUnit(UnitListBean unit) {
        EventBus.getDefault().post(new UnitSelectedEvent(unit));
    }

    public static void postVillage(VillageChooseBean village) {
        EventBus.getDefault().post(new VillageSelectedEvent(village));
    }

    public static void postDoorDevice(DoorDeviceListResult.DoorDeviceBean device) {
        EventBus.getDefault().post(new DoorDeviceEvent(device));
    }

    public static void postBooleanFlag(Boolean active) {
        EventBus.getDefault().post(new SubmittedEvent(active));
    }

    public static void postText(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }

    public static void postTextPair(String first, String second) {
        EventBus.getDefault().post(new TextPairEvent(first, second));
    }

    public static void postTextQuad(String first, String second, String third, String fourth) {
        EventBus.getDefault().post(new IdentityPhotoEvent(first, second, third, fourth));
    }

    /**
     * The event stores the caller's list reference, not a copy. Changes made after posting are
     * seen by subscribers that read the list later.
     */
    public static void postDevices(String text, List<DeviceListBean> list) {
        EventBus.getDefault().post(new DevicesEvent(text, list));
    }

    /**
     * Same list reference as the caller's; later edits to it stay visible to subscribers.
     */
    public static void postCards(List<CardListDetailBean> list) {
        EventBus.getDefault().post(new CardListEvent(list));
    }

    public static void postToggle(boolean toggled) {
        EventBus.getDefault().post(new ToggleEvent(toggled));
    }

    /**
     * The flag and worker travel together; the worker may be null and is passed through unchanged.
     */
    public static void postRepairWorker(boolean flag, RepairWorkerResult.RepairWorkerBean worker) {
        EventBus.getDefault().post(new RepairWorkerEvent(flag, worker));
    }

    public static void postFlagPair(boolean first, boolean second) {
        EventBus.getDefault().post(new PairEvent(first, second));
    }

    public static void postCommNameCodeItem(CommNameCodeBean item) {
        EventBus.getDefault().post(new CommNameCodeItemEvent(item));
    }

    public static void postSavedFlag(Boolean saved) {
        EventBus.getDefault().post(new SavedEvent(saved));
    }

    public static void postTextItem(String text) {
        EventBus.getDefault().post(new TextItemEvent(text));
    }

    public static void postTextValuePair(String first, String second) {
        EventBus.getDefault().post(new ReasonEvent(first, second));
    }

    public static void postSelectedFlag(boolean selected) {
        EventBus.getDefault().post(new SelectedEvent(selected));
    }

    public static void postCheckedFlag(Boolean checked) {
        EventBus.getDefault().post(new CheckedChangeEvent(checked));
    }

    public static void postTextValue(String text) {
        EventBus.getDefault().post(new TextValueEvent(text));
    }

    public static void postCancelledFlag(boolean cancelled) {
        EventBus.getDefault().post(new CancelledEvent(cancelled));
    }

    public static void postDismissedFlag(Boolean dismissed) {
        EventBus.getDefault().post(new ResetEvent(dismissed));
    }

    public static void postTitle(String title) {
        EventBus.getDefault().post(new TitleEvent(title));
    }

    public static void postVisibleFlag(boolean visible) {
        EventBus.getDefault().post(new VisibleEvent(visible));
    }

    public static void postDisplayFlag(Boolean visible) {
        EventBus.getDefault().post(new FocusedEvent(visible));
    }

    public static void postHiddenFlag(boolean hidden) {
        EventBus.getDefault().post(new LockedEvent(hidden));
    }

    public static void postEnabledFlag(Boolean enabled) {
        EventBus.getDefault().post(new AlertVisibleEvent(enabled));
    }

    public static void postFocusedFlag(boolean focused) {
        EventBus.getDefault().post(new RequestEvent(focused));
    }

    public static void postLockedFlag(Boolean locked) {
        EventBus.getDefault().post(new ChangedEvent(locked));
    }

    public static void postRefreshFlag(boolean refreshing) {
        EventBus.getDefault().post(new RefreshEvent(refreshing));
    }

    public static void postReadyFlag(Boolean ready) {
        EventBus.getDefault().post(new ReadyEvent(ready));
    }

    public static void postLoadingFlag(boolean loading) {
        EventBus.getDefault().post(new LoadingEvent(loading));
    }

    public static void postRequestFlag(Boolean requested) {
        EventBus.getDefault().post(new DoneEvent(requested));
    }

    public static void postExpandedFlag(boolean expanded) {
        EventBus.getDefault().post(new PressedEvent(expanded));
    }

    public static void postPendingFlag(Boolean pending) {
        EventBus.getDefault().post(new EnableEvent(pending));
    }

    public static void postConfirmedFlag(boolean confirmed) {
        EventBus.getDefault().post(new DismissedEvent(confirmed));
    }

    public static void postDoneFlag(Boolean completed) {
        EventBus.getDefault().post(new DisableEvent(completed));
    }

    public static void postPressedFlag(boolean pressed) {
        EventBus.getDefault().post(new ConfirmedEvent(pressed));
    }

    public static void postChangedFlag(boolean changed) {
        EventBus.getDefault().post(new ExpandedEvent(changed));
    }

    public static void postResetFlag(boolean reset) {
        EventBus.getDefault().post(new HiddenEvent(reset));
    }
}
