/*
 * Presenter for a dashboard screen: each public method asks the shared DashboardRepository for one
 * figure and hands the result, or an error text, to the attached DashboardView. Every repository
 * call takes an ApiCallback whose onSuccess forwards the typed response and whose onFailure turns
 * an ApiError into a string, using its detail when that is non-empty and its msg otherwise. Each
 * callback reads the view afresh with getView() and skips it when it is null, so a result that
 * arrives after the view detaches is dropped. When the presenter is cleared, cancelRequests passes
 * the cancellation down to the repository.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.alertModel.MtdCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.PendingCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalPendingActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.data.api.dashboard.BookingYfCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashbaordConsolidatedResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveGreenCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveYellowCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.MissedTestDriveCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.VdCountResponse;
import com.peldera.myleadsanalytics.data.api.gf_count.BookingGFCountResponse;
import com.peldera.myleadsanalytics.data.api.missed_api.MissedActivityCountResponse;
import com.peldera.myleadsanalytics.data.api.retail_response.RetailCountResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class DashboardViewModel extends BasePresenter<DashboardView> {

    /**
     * One repository per presenter; every fetch, checkAppVersion and cancelRequests go through
     * this instance, so cancelling acts on the same object that started the requests.
     */
    public final DashboardRepository repository = new DashboardRepository();

    public DashboardViewModel() {
    }

    /**
     * Runs the base cleanup first, logs, then asks the repository to cancel whatever it still has
     * in flight for this presenter.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.INSTANCE.log("onCleared");
        cancelRequests();
    }

    /**
     * Forwards a UI action straight to the view and ignores the request when no view is attached;
     * the second and third variants below follow the same rule.
     */
    public final void onFirstActionRequested() {
        DashboardView dashboardView = getView();
        if (dashboardView != null) {
            dashboardView.onFirstAction();
        }
    }

    public final void onSecondActionRequested() {
        DashboardView dashboardView = getView();
        if (dashboardView != null) {
            dashboardView.onSecondAction();
        }
    }

    public final void onThirdActionRequested() {
        DashboardView dashboardView = getView();
        if (dashboardView != null) {
            dashboardView.onThirdAction();
        }
    }

    /**
     * Sends the client's version details to the repository and reports the outcome through
     * onAppVersionSuccess or onAppVersionError. Unlike the count fetches it has no try block, so
     * an exception thrown by the repository call reaches the caller.
     */
    public final void checkAppVersion(AppVersionRequest appVersionRequest) {
        // A fresh Gson instance serialises the request only for this log line; the object passed
        // to the repository is the original request.
        AppLogger.INSTANCE.log("app version " + new Gson().toJson(appVersionRequest));
        this.repository.checkAppVersion(appVersionRequest, new ApiCallback<ApiVersionResponseApi, ApiError>() {
            @Override
            public void onSuccess(ApiVersionResponseApi responseData) {
                // The callbacks are anonymous inner classes, so DashboardViewModel.this.getView()
                // returns whatever view is attached when the response arrives, not when the
                // request was made.
                DashboardView dashboardView = DashboardViewModel.this.getView();
                if (dashboardView != null) {
                    dashboardView.onAppVersionSuccess(responseData);
                }
                // Logging happens after the view is notified and still runs when no view is
                // attached.
                AppLogger.INSTANCE.log("app version response " + new Gson().toJson(responseData));
            }

            @Override
            public void onFailure(ApiError failureData) {
                // Only msg is used here, with a null msg becoming an empty string; the detail
                // field that the count fetches prefer is never read on this path.
                DashboardView dashboardView = DashboardViewModel.this.getView();
                if (dashboardView != null) {
                    String msg = failureData.getMsg();
                    if (msg == null) {
                        msg = "";
                    }
                    dashboardView.onAppVersionError(msg);
                }
            }
        });
    }

    /**
     * Requests the missed test-drive count. Success goes to onMissedTestDriveCount; failure goes
     * to onMissedTestDriveError with a text chosen as in the failure handler below. The presenter
     * keeps no copy of the response, so the view is its only holder.
     */
    public final void fetchMissedTestDriveCount() {
        // The empty catch swallows any exception thrown while the repository call runs, so in that
        // case the view gets neither a count nor an error callback.
        try {
            this.repository.fetchMissedTestDriveCount(new ApiCallback<MissedTestDriveCountResponse, ApiError>() {
                @Override
                public void onSuccess(MissedTestDriveCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onMissedTestDriveCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    // A non-empty detail wins. Example: detail "" and msg null gives the view "";
                    // detail "Session expired" gives "Session expired" whatever msg holds. Every
                    // count fetch below repeats this rule.
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onMissedTestDriveError(msg);
                        }
                    } else {
                        // The detail is passed as is with no trimming, so a detail of only spaces
                        // has a non-zero length and is shown instead of msg.
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onMissedTestDriveError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the booking YF count. Failures go to onBookingYfError rather than the shared
     * onError, using the same detail-then-msg choice.
     */
    public final void fetchBookingYfCount() {
        try {
            this.repository.fetchBookingYfCount(new ApiCallback<BookingYfCountResponse, ApiError>() {
                @Override
                public void onSuccess(BookingYfCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onBookingYfCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onBookingYfError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onBookingYfError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the consolidated dashboard response. Its failures, like those of the Vd, pending and
     * three activity counts further down, go to the shared onError instead of a dedicated
     * callback, so the callback alone does not tell the view which request failed.
     */
    public final void fetchDashboardConsolidated() {
        try {
            this.repository.fetchDashboardConsolidated(new ApiCallback<DashbaordConsolidatedResponse, ApiError>() {
                @Override
                public void onSuccess(DashbaordConsolidatedResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onDashboardConsolidated(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            // onError gets the same text a dedicated callback would: the detail if
                            // non-empty, else msg, else "".
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * GF booking count, following the same pattern, with failures reported through
     * onBookingGfError.
     */
    public final void fetchBookingGfCount() {
        try {
            this.repository.fetchBookingGfCount(new ApiCallback<BookingGFCountResponse, ApiError>() {
                @Override
                public void onSuccess(BookingGFCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onBookingGfCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onBookingGfError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onBookingGfError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Retail count: success goes to onRetailCount and failures to onRetailError, carrying the
     * non-empty detail unchanged, or else msg, or else an empty string.
     */
    public final void fetchRetailCount() {
        try {
            this.repository.fetchRetailCount(new ApiCallback<RetailCountResponse, ApiError>() {
                @Override
                public void onSuccess(RetailCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onRetailCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onRetailError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onRetailError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Missed activity count, reported through onMissedActivityCount or onMissedActivityError;
     * calling it twice sends two requests, as nothing here tracks a request already in progress.
     */
    public final void fetchMissedActivityCount() {
        try {
            this.repository.fetchMissedActivityCount(new ApiCallback<MissedActivityCountResponse, ApiError>() {
                @Override
                public void onSuccess(MissedActivityCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onMissedActivityCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onMissedActivityError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onMissedActivityError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Live green count, with onLiveGreenError as its error callback.
     */
    public final void fetchLiveGreenCount() {
        try {
            this.repository.fetchLiveGreenCount(new ApiCallback<LiveGreenCountResponse, ApiError>() {
                @Override
                public void onSuccess(LiveGreenCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onLiveGreenCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onLiveGreenError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onLiveGreenError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Live yellow count. If the view has detached by the time the response arrives, getView()
     * returns null and the result is silently dropped.
     */
    public final void fetchLiveYellowCount() {
        try {
            this.repository.fetchLiveYellowCount(new ApiCallback<LiveYellowCountResponse, ApiError>() {
                @Override
                public void onSuccess(LiveYellowCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onLiveYellowCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onLiveYellowError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onLiveYellowError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Vd count; its failures share the generic onError with the consolidated fetch and the pending
     * and activity counts.
     */
    public final void fetchVdCount() {
        try {
            this.repository.fetchVdCount(new ApiCallback<VdCountResponse, ApiError>() {
                @Override
                public void onSuccess(VdCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onVdCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Pending count; the fetches here are independent, and nothing in this presenter orders or
     * combines their results.
     */
    public final void fetchPendingCount() {
        try {
            this.repository.fetchPendingCount(new ApiCallback<PendingCountResponse, ApiError>() {
                @Override
                public void onSuccess(PendingCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onPendingCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Mtd created activities count, delivered to onMtdCreatedActivitiesCount; errors go to the
     * shared onError.
     */
    public final void fetchMtdCreatedActivitiesCount() {
        try {
            this.repository.fetchMtdCreatedActivitiesCount(new ApiCallback<MtdCreatedActivitiesCountResponse, ApiError>() {
                @Override
                public void onSuccess(MtdCreatedActivitiesCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onMtdCreatedActivitiesCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Total created activities count, handled exactly like the Mtd variant apart from its response
     * type and success callback.
     */
    public final void fetchTotalCreatedActivitiesCount() {
        try {
            this.repository.fetchTotalCreatedActivitiesCount(new ApiCallback<TotalCreatedActivitiesCountResponse, ApiError>() {
                @Override
                public void onSuccess(TotalCreatedActivitiesCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onTotalCreatedActivitiesCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Total pending activities count; the last of the fetches whose errors share onError.
     */
    public final void fetchTotalPendingActivitiesCount() {
        try {
            this.repository.fetchTotalPendingActivitiesCount(new ApiCallback<TotalPendingActivitiesCountResponse, ApiError>() {
                @Override
                public void onSuccess(TotalPendingActivitiesCountResponse responseData) {
                    DashboardView dashboardView = DashboardViewModel.this.getView();
                    if (dashboardView != null) {
                        dashboardView.onTotalPendingActivitiesCount(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        DashboardView dashboardView = DashboardViewModel.this.getView();
                        if (dashboardView != null) {
                            String msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            dashboardView.onError(msg);
                        }
                    } else {
                        DashboardView dashboardView2 = DashboardViewModel.this.getView();
                        if (dashboardView2 != null) {
                            dashboardView2.onError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Delegates cancellation to the repository; onCleared calls it, and it is public so the owner
     * can also call it directly.
     */
    public final void cancelRequests() {
        this.repository.cancelRequests();
    }
}
