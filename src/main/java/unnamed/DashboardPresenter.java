/*
 * Fetches dashboard counts and lists and hands each result to the attached MpDashboardView. Each
 * of the six load methods ignores a null request, builds its own DashboardApi and passes an
 * anonymous ApiCallback. On success, that callback forwards the typed response to one view method;
 * on failure, it shows one error string. The view is looked up through getView() only when a
 * callback runs, so the view attached at that moment receives the result, and with none attached
 * the result is dropped. The only instance state is a Gson instance and a sample list response,
 * which is parsed from an embedded JSON string when the presenter is constructed.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.TotalCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutCheckInCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutRegCaCountResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Dashboard presenter. Each load method sends one request through its own DashboardApi. It hands
 * either the response or an error string to the attached MpDashboardView, and only does so while a
 * view is still attached.
 */
public final class DashboardPresenter extends BasePresenter<MpDashboardView> {
    /**
     * Literal JSON shaped like a list response: a top-level total_count number and a data array of
     * registration objects with snake_case keys. It is built only from concatenated string
     * literals, so it is a compile-time constant. For sampleResponse to be filled in, these keys
     * must line up with the field names or serialized names that MpDashboardListResponse declares.
     * Gson leaves any field whose key does not match at its default value instead of failing.
     */
    public final String sampleJson = "{\n" +
            "  \"total_count\": 11,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"login_id\": \"DEMOUSER\",\n" +
            "      \"dealer_code\": \"3004450\",\n" +
            "      \"action_type\": \"Check-in Registration\",\n" +
            "      \"reg_created_date\": \"20-Sep-23\",\n" +
            "      \"device_make\": \"Apple\",\n" +
            "      \"device_model\": \"x86_64\",\n" +
            "      \"use_type\": \"DSE\",\n" +
            "      \"submitted_status\": \"Pending_approval\",\n" +
            "      \"reg_id\": 701,\n" +
            "      \"comments\": null,\n" +
            "      \"approved_by\": null,\n" +
            "      \"approved_dt\": null,\n" +
            "      \"rejected_by\": null,\n" +
            "      \"rejected_dt\": null,\n" +
            "      \"full_name\": \"Demo User\",\n" +
            "      \"phone_num\": \"9000000000\",\n" +
            "      \"email_id\": \"demo.user@mail.example\",\n" +
            "      \"dealer_name\": \"SAMPLE AUTO LTD.\",\n" +
            "      \"division_name\": \"3004450-Sales-Chembur-Sample\",\n" +
            "      \"position_name\": \"TMPC-Sal-W-MH-3004450-Chembur-Car-DSE-24\",\n" +
            "      \"position_type\": \"DSE\",\n" +
            "      \"left_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_35_563652.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"frontal_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_37_488365.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\",\n" +
            "      \"right_image\": \"https://cdn.example/Dev_PVLeadMgmt/Digital_check_in/face_registration/face_registration_DEMOUSER20_09_2023_16_55_39_441151.jpeg?Expires=1695492581&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER\"\n" +
            "    },\n" +
            "    \n" +
            "  ]\n" +
            "}";

    /**
     * Field initializers run in declaration order, so this field has to stay above sampleResponse.
     * If it were moved below, gson would still be null when sampleResponse is initialized, and
     * constructing the presenter would throw a NullPointerException.
     */
    public final Gson gson = new Gson();

    /**
     * This parse runs once for every presenter instance, during construction and before the
     * constructor body. Gson maps the JSON keys from sampleJson onto MpDashboardListResponse. If
     * fromJson throws because it cannot read the text, nothing here catches the exception, so it
     * escapes the constructor and no presenter is created.
     */
    public final MpDashboardListResponse sampleResponse = gson.fromJson(sampleJson, MpDashboardListResponse.class);


    /**
     * The body is empty because all setup happens in the field initializers above. Those run
     * first, so every new DashboardPresenter pays for parsing the sample JSON before any load
     * method can be called.
     */
    public DashboardPresenter() {
    }

    /**
     * Requests the count that the view receives through onWithoutCheckInCount. The method returns
     * nothing; its result arrives later through the callback built below. If the request is null,
     * neither DashboardApi nor the view is touched, so the caller gets no sign that nothing was
     * sent.
     */
    public final void loadWithoutCheckInCount(MpDashboardCountRequest mpDashboardCountRequest) {
        // A new DashboardApi is made for each call, so no client state is shared between load
        // calls. Calling this twice sends two independent requests, and this class puts no order
        // on their callbacks.
        DashboardApi dashboardApi = new DashboardApi();
        // The try block covers only the code that runs while fetchWithoutCheckInCount is being
        // called. Any Exception thrown out of that call is caught at the end of the method.
        try {
            // A null request skips the fetch entirely. The view is never told, neither through
            // showError nor through onWithoutCheckInCount.
            if(mpDashboardCountRequest != null) {
                // The callback's type arguments decide what each branch receives:
                // WithoutCheckInCaCountResponse on success and ApiError on failure. They must
                // match what fetchWithoutCheckInCount delivers.
                dashboardApi.fetchWithoutCheckInCount(mpDashboardCountRequest, new ApiCallback<WithoutCheckInCaCountResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // Chooses which error text to show. An empty detail falls back to msg; any
                        // other detail is shown as it is. Example: detail "" with msg "Server
                        // busy" shows "Server busy", while detail "Invalid dealer" shows "Invalid
                        // dealer" whatever msg holds.
                        if (failureData.getDetail().length() == 0) {
                            // Inside the anonymous class, DashboardPresenter.this reaches the
                            // outer presenter. The view is read at the moment the failure is
                            // delivered, not when the request was sent.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            // If no view is attached when the failure arrives, the error is
                            // dropped without any other trace.
                            if (view == null) {
                                return;
                            }
                            // String.valueOf turns a null msg into the text "null", so showError
                            // always receives a non-null string on this branch.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // This is the branch for a non-empty detail. It repeats the
                            // attached-view check because each branch looks up the view on its
                            // own.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // Detail takes priority over msg whenever it has at least one
                            // character. In that case msg is never read.
                            view.showError(failureData.getDetail());
                        }
                    }

                    // Success is delivered the same way as failure. The view is read when the
                    // callback runs, so a view detached while the request was in flight never sees
                    // the response.
                    @Override
                    public void onSuccess(WithoutCheckInCaCountResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // A null view here means the response is discarded. Nothing is cached for
                        // a view that attaches later, so a reattached screen has to call the load
                        // method again.
                        if (view != null) {
                            // The response object is passed on exactly as received; the presenter
                            // neither inspects nor changes it.
                            view.onWithoutCheckInCount(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // print(e) writes e.toString() to standard output with no trailing newline, and the
            // method then returns normally. The caller cannot tell this outcome apart from a
            // request that was started, and showError is not called for it.
            System.out.print(e);
        }
    }

    /**
     * Requests the check-in list, which the view receives through onCheckInList. It takes the list
     * request type, not the count request type. Three load methods share MpDashboardListResponse
     * as their success type, so the view method that gets called is what marks this data as the
     * check-in list.
     */
    public final void loadCheckInList(MpDashboardListRequest mpDashboardListRequest) {
        // A fresh client is made for each call, as in every load method here. Repeated calls do
        // not reuse or cancel earlier requests.
        DashboardApi dashboardApi = new DashboardApi();
        try {
            // A null list request sends nothing and leaves the view unchanged.
            if(mpDashboardListRequest != null) {
                // The callback is typed on MpDashboardListResponse. This is the same response type
                // that the registration and pending list callbacks use.
                dashboardApi.fetchCheckInList(mpDashboardListRequest, new ApiCallback<MpDashboardListResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // Same error-text rule as the count methods: an empty detail shows msg,
                        // and anything else shows detail. Example: detail "" with msg "No records"
                        // shows "No records".
                        if (failureData.getDetail().length() == 0) {
                            // The view is looked up as the failure is handled, so it reflects
                            // whatever is attached right now.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // A null msg reaches the view as the text "null", because
                            // String.valueOf is used rather than the raw value.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // When detail has content, it alone is shown, and msg is ignored.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(failureData.getDetail());
                        }
                    }

                    @Override
                    public void onSuccess(MpDashboardListResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // A detached view drops the list. No copy is kept for later.
                        if (view != null) {
                            view.onCheckInList(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any Exception thrown out of fetchCheckInList is printed and swallowed, so the method
            // returns normally and the view gets no error message.
            System.out.print(e);
        }
    }

    /**
     * Requests the count that the view receives through onWithoutRegCount. The request type is the
     * same one used by the other two count methods; only the DashboardApi method and the view
     * callback differ.
     */
    public final void loadWithoutRegCount(MpDashboardCountRequest mpDashboardCountRequest) {
        // Each call gets its own client, so this count request runs independently of any other
        // load in progress.
        DashboardApi dashboardApi = new DashboardApi();
        try {
            // A null count request returns without contacting the API or the view.
            if(mpDashboardCountRequest != null) {
                // The success type WithoutRegCaCountResponse ties this callback to
                // fetchWithoutRegCount. It has to change together with that fetch method if the
                // response model changes.
                dashboardApi.fetchWithoutRegCount(mpDashboardCountRequest, new ApiCallback<WithoutRegCaCountResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // An empty detail string selects msg; a non-empty one selects detail.
                        // Example: detail "" and msg "Unauthorized" shows "Unauthorized"; detail
                        // "Token expired" shows "Token expired".
                        if (failureData.getDetail().length() == 0) {
                            // The view is read from the outer presenter at delivery time. If it is
                            // gone, the failure branch ends quietly.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // Converting with String.valueOf means a null msg is shown as "null"
                            // instead of being passed on as null.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // This branch handles a non-empty detail, with the same attached-view
                            // check as the other branch.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(failureData.getDetail());
                        }
                    }

                    @Override
                    public void onSuccess(WithoutRegCaCountResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // The result is delivered only when a view is attached at this moment;
                        // otherwise it is thrown away.
                        if (view != null) {
                            view.onWithoutRegCount(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown out of fetchWithoutRegCount end here. They are printed without a
            // newline and then ignored, and the view is not notified.
            System.out.print(e);
        }
    }

    /**
     * Requests the registration list, which the view receives through onRegList. Its request and
     * success types are the same as the check-in and pending lists; only the DashboardApi method
     * and the view callback set it apart.
     */
    public final void loadRegList(MpDashboardListRequest mpDashboardListRequest) {
        // A separate client is created for this call, so earlier or later list requests neither
        // affect it nor share state with it.
        DashboardApi dashboardApi = new DashboardApi();
        try {
            // A null list request is skipped without any feedback to the caller or the view.
            if(mpDashboardListRequest != null) {
                // The callback's success type is MpDashboardListResponse. The code that tells
                // registration data apart from other lists is the call to onRegList below.
                dashboardApi.fetchRegList(mpDashboardListRequest, new ApiCallback<MpDashboardListResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // The error string comes from msg when detail is empty, and from detail
                        // otherwise. Example: detail "" with msg "Bad request" shows "Bad
                        // request".
                        if (failureData.getDetail().length() == 0) {
                            // The view is fetched when the failure arrives, not when loadRegList
                            // was called.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // A null msg shows up in the view as "null", because of the
                            // String.valueOf conversion.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // This is the path for a non-empty detail: the view is checked, then
                            // the detail text is shown.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(failureData.getDetail());
                        }
                    }

                    @Override
                    public void onSuccess(MpDashboardListResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // With no view attached, the registration list is dropped; reloading is
                        // the only way to get it again.
                        if (view != null) {
                            view.onRegList(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A failure while starting fetchRegList is printed to standard output and swallowed.
            // The caller and the view cannot see it.
            System.out.print(e);
        }
    }

    /**
     * Requests the total count, which the view receives through onTotalCaCount. Like the other
     * count methods, it reports nothing to the caller directly; everything goes through the
     * callback.
     */
    public final void loadTotalCaCount(MpDashboardCountRequest mpDashboardCountRequest) {
        // A new client per call keeps this request independent of the other five load methods,
        // which can be called in any order.
        DashboardApi dashboardApi = new DashboardApi();
        try {
            // A null count request ends the method at once; no request is sent and no view method
            // is called.
            if(mpDashboardCountRequest != null) {
                // The callback's success type is TotalCaCountResponse, matching what
                // fetchTotalCaCount delivers.
                dashboardApi.fetchTotalCaCount(mpDashboardCountRequest, new ApiCallback<TotalCaCountResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // The same two-way choice as every other failure handler: an empty detail
                        // means msg is shown, and a non-empty detail is shown as it is. Example:
                        // detail "" and msg "Service unavailable" gives "Service unavailable".
                        if (failureData.getDetail().length() == 0) {
                            // The outer presenter's view is looked up now, so a screen that was
                            // torn down in the meantime is not called.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // If msg is null, the view shows "null", because String.valueOf never
                            // returns null.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // Non-empty detail branch: it needs an attached view, like the
                            // empty-detail branch.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(failureData.getDetail());
                        }
                    }

                    @Override
                    public void onSuccess(TotalCaCountResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // A missing view causes the count to be discarded rather than queued.
                        if (view != null) {
                            view.onTotalCaCount(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An Exception thrown out of fetchTotalCaCount is printed and ignored, so the method
            // completes normally and no error reaches the view.
            System.out.print(e);
        }
    }

    /**
     * Requests the pending list, which the view receives through onPendingList. Its response type
     * is shared with the check-in and registration lists, so the view callback is what identifies
     * this data.
     */
    public final void loadPendingList(MpDashboardListRequest mpDashboardListRequest) {
        // Each call builds its own DashboardApi, so a pending-list request never shares a client
        // with another load.
        DashboardApi dashboardApi = new DashboardApi();
        try {
            // A null list request skips the fetch; nothing tells the caller or the view.
            if(mpDashboardListRequest != null) {
                // The callback is typed on MpDashboardListResponse, the shared list response
                // model, with ApiError for failures.
                dashboardApi.fetchPendingList(mpDashboardListRequest, new ApiCallback<MpDashboardListResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        // The error text is msg when detail is empty and detail otherwise.
                        // Example: detail "" with msg "Timeout" shows "Timeout"; detail "Dealer
                        // not mapped" shows exactly that.
                        if (failureData.getDetail().length() == 0) {
                            // The view is resolved at callback time through the outer presenter,
                            // so only a currently attached view is updated.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            // A null msg is shown as "null" because of the String.valueOf
                            // conversion.
                            view.showError(String.valueOf(failureData.getMsg()));
                        } else {
                            // For a non-empty detail, the text goes to showError as soon as a view
                            // is found.
                            MpDashboardView view = DashboardPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(failureData.getDetail());
                        }
                    }

                    @Override
                    public void onSuccess(MpDashboardListResponse responseData) {
                        MpDashboardView view = DashboardPresenter.this.getView();
                        // Without an attached view, the pending list is discarded; a later view
                        // must call loadPendingList again.
                        if (view != null) {
                            view.onPendingList(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown out of fetchPendingList are printed with no newline and swallowed,
            // so the view never learns of them.
            System.out.print(e);
        }
    }


}
