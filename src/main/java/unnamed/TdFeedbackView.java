/*
 * Failures carry the error's detail as message and its error code turned into text as status.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tdfeedback.ResponceGetTDFeedback;

/**
 * What TdFeedbackViewModel reports: the feedback of an opportunity, or a message and its status
 * on failure.
 */
public interface TdFeedbackView {
    void onFeedbackLoaded(ResponceGetTDFeedback responseData);

    void showMessage(String message, String status);
}
