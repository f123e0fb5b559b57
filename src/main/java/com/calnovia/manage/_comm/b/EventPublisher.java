/*
 * Static helpers wrap each value in its event type and post it to the default EventBus, so callers
 * never build events themselves. Each call creates a fresh event, and the event's class decides
 * which registered subscribers receive it. Every helper that takes a Boolean hands it to an event
 * constructor that unboxes it. A null argument therefore throws NullPointerException before
 * anything is posted.
 */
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

public class EventPublisher {

    /**
     * Any int is forwarded unchecked; subscribers read it from PageIndexEvent.getIndex.
     */
    public static void postIndex(int index) {
        EventBus.getDefault().post(new PageIndexEvent(index));
    }

    public static void postBuilding(BuildingListBean building) {
        EventBus.getDefault().post(new BuildingSelectedEvent(building));
    }

    /**
     * Posts a CommNameCodeSelectedEvent; postCommNameCodeItem posts the same bean type under
     * CommNameCodeItemEvent, so the two reach different subscribers.
     */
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

    public static void postSubmitted(Boolean submitted) {
        EventBus.getDefault().post(new SubmittedEvent(submitted));
    }

    /**
     * postText, postTextItem and postTextValue each send a plain string; only the event class
     * differs, and that class alone decides which handlers run.
     */
    public static void postText(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }

    /**
     * Argument order is kept: doorIds goes to TextPairEvent first and doorNames second.
     */
    public static void postDoors(String doorIds, String doorNames) {
        EventBus.getDefault().post(new TextPairEvent(doorIds, doorNames));
    }

    /**
     * Passes the four strings to IdentityPhotoEvent in the order name, idNumber, frontPath,
     * backPath.
     */
    public static void postIdentityPhoto(String name, String idNumber, String frontPath, String backPath) {
        EventBus.getDefault().post(new IdentityPhotoEvent(name, idNumber, frontPath, backPath));
    }

    /**
     * The list reaches subscribers by reference, so changes the caller makes after posting are
     * visible to them.
     */
    public static void postDevices(String text, List<DeviceListBean> list) {
        EventBus.getDefault().post(new DevicesEvent(text, list));
    }

    public static void postCards(List<CardListDetailBean> list) {
        EventBus.getDefault().post(new CardListEvent(list));
    }

    public static void postToggle(boolean toggled) {
        EventBus.getDefault().post(new ToggleEvent(toggled));
    }

    /**
     * flag and worker travel together; a null worker is posted as is.
     */
    public static void postRepairWorker(boolean flag, RepairWorkerResult.RepairWorkerBean worker) {
        EventBus.getDefault().post(new RepairWorkerEvent(flag, worker));
    }

    /**
     * The first argument is read back by getRefreshFirstTab and the second by getRefreshSecondTab.
     */
    public static void postTabRefresh(boolean refreshFirstTab, boolean refreshSecondTab) {
        EventBus.getDefault().post(new PairEvent(refreshFirstTab, refreshSecondTab));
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

    /**
     * Forwards type, then typeName, to ReasonEvent in that order.
     */
    public static void postReason(String type, String typeName) {
        EventBus.getDefault().post(new ReasonEvent(type, typeName));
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

    public static void postReset(Boolean reset) {
        EventBus.getDefault().post(new ResetEvent(reset));
    }

    public static void postTitle(String title) {
        EventBus.getDefault().post(new TitleEvent(title));
    }

    public static void postVisibleFlag(boolean visible) {
        EventBus.getDefault().post(new VisibleEvent(visible));
    }

    public static void postFocused(Boolean focused) {
        EventBus.getDefault().post(new FocusedEvent(focused));
    }

    public static void postLocked(boolean locked) {
        EventBus.getDefault().post(new LockedEvent(locked));
    }

    public static void postAlertVisible(Boolean enabled) {
        EventBus.getDefault().post(new AlertVisibleEvent(enabled));
    }

    /**
     * RequestEvent ignores its argument, so subscribers get the event type with no value.
     */
    public static void postRequest(boolean requested) {
        EventBus.getDefault().post(new RequestEvent(requested));
    }

    public static void postChanged(Boolean changed) {
        EventBus.getDefault().post(new ChangedEvent(changed));
    }

    public static void postRefreshFlag(boolean refreshing) {
        EventBus.getDefault().post(new RefreshEvent(refreshing));
    }

    /**
     * ReadyEvent keeps no value; subscribers learn only that it was posted.
     */
    public static void postReadyFlag(Boolean ready) {
        EventBus.getDefault().post(new ReadyEvent(ready));
    }

    public static void postLoadingFlag(boolean loading) {
        EventBus.getDefault().post(new LoadingEvent(loading));
    }

    public static void postDone(Boolean done) {
        EventBus.getDefault().post(new DoneEvent(done));
    }

    public static void postPressed(boolean pressed) {
        EventBus.getDefault().post(new PressedEvent(pressed));
    }

    /**
     * EnableEvent keeps no value, so true and false are indistinguishable to subscribers.
     */
    public static void postEnable(Boolean enabled) {
        EventBus.getDefault().post(new EnableEvent(enabled));
    }

    public static void postDismissed(boolean dismissed) {
        EventBus.getDefault().post(new DismissedEvent(dismissed));
    }

    /**
     * The same holds for DisableEvent: the flag is unboxed, then dropped.
     */
    public static void postDisable(Boolean disabled) {
        EventBus.getDefault().post(new DisableEvent(disabled));
    }

    public static void postConfirmed(boolean confirmed) {
        EventBus.getDefault().post(new ConfirmedEvent(confirmed));
    }

    public static void postExpanded(boolean expanded) {
        EventBus.getDefault().post(new ExpandedEvent(expanded));
    }

    public static void postHidden(boolean hidden) {
        EventBus.getDefault().post(new HiddenEvent(hidden));
    }
}
