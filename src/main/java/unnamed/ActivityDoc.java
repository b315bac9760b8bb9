/*
 * Holds one activity record as public fields: owner, address, product-line, stage, to-do and
 * opportunity values, almost all Strings, plus a list of actions, an opportunity Detail and two
 * boolean flags. The primary constructor stores every argument as given. A second constructor
 * first swaps chosen arguments for defaults and then delegates to it. equals and hashCode read
 * every field, the non-final ones included, so changing firstName, lastName, leadClassification or
 * any other non-final field changes both results. toString prints each field under an upper-case
 * key label rather than its field name.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.Detail;
import com.peldera.myleadsanalytics.data.api.search_activity.ResActivityAction;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable, so writing an instance with Java serialization also writes actions and optyDetail.
 * That succeeds only if the ResActivityAction and Detail objects are serializable too. No
 * serialVersionUID is declared, so adding or removing a field changes the default one.
 */
public final class ActivityDoc implements Serializable {

    /**
     * Printed by toString as ACT_OWNER_PER_FST_NAME_s; the actOwner* fields are distinct from the
     * owner* fields further down.
     */
    public final String actOwnerFirstName;

    public final String actOwnerId;

    public final String actOwnerLastName;

    public final String actOwnerLogin;

    public final String addrId;

    public final String addrLine3;

    /**
     * Printed as ADDR_s; addrLine3 and addrId are separate values, and none of the three is
     * derived from another.
     */
    public final String addr;

    public final String cellPhoneNum;

    public final String currStgId;

    public final String dseId;

    public final String dsePostnName;

    public final String eventStatusCode;

    /**
     * Not final, unlike the fields above it. It can change after construction through
     * setFirstName, and the mask constructor turns it into "" when bit 0x1000 of mask0 is set;
     * lastName works the same way with 0x2000.
     */
    public String firstName;

    public String lastName;

    public final String lastUpdDate;

    public final String name;

    public final String optyId;

    public final String ownerFirstName;

    public final String ownerId;

    public final String ownerLastName;

    public final String ownerLogin;

    public final String ownerPhoneNum;

    public final String parentProdLnName;

    /**
     * Printed as PLNAME_s, without the underscore that PL_BU_s and PL_ID_s use.
     */
    public final String plName;

    public final String plBu;

    public final String plId;

    public final String pplBu;

    public final String pplId;

    public final String prConId;

    /**
     * Printed as ROW_ID, with no _s suffix unlike the other id fields.
     */
    public final String rowId;

    public final String stgName;

    public final String todoCd;

    public final String todoPlanEndDate;

    public final String todoPlanStartDate;

    /**
     * Printed as X_DISTRICT_s; taluka likewise gets the X_ prefix.
     */
    public final String district;

    public final String taluka;

    public final String zipId;

    /**
     * Public and not final with no setter, so callers assign it directly. The mask constructor
     * defaults it to null, as it does optyCreatedThrough and optyCreatedDate, while the later
     * string fields default to "".
     */
    public String leadCategory;

    public String optyCreatedThrough;

    public String optyCreatedDate;

    /**
     * The reference is final but the list is not. Whatever the caller passed is stored without
     * copying, so later changes by the caller or through this field show up here and alter equals
     * and hashCode. The mask constructor never replaces it, so a null argument stays null.
     */
    public final ArrayList<ResActivityAction> actions;

    /**
     * Printed as waybeo_flag; false when bit 0x200 of mask1 is set in the mask constructor.
     */
    public final boolean waybeoFlag;

    /**
     * Changed through setLeadClassification; the mask constructor defaults it to "", not null.
     */
    public String leadClassification;

    public String purchaseByDate;

    public final String lobName;

    /**
     * May be null, because the mask constructor passes null when bit 0x2000 of mask1 is set.
     * toString prints it through Detail's own toString as OPTY_DETAIL_s.
     */
    public final Detail optyDetail;

    /**
     * Mutable with no setter and printed as redo_confirm_id; the mask default is "".
     */
    public String redoConfirmId;

    /**
     * Mutable with no setter; it is the last field compared in equals and the last one mixed into
     * hashCode.
     */
    public boolean isCallFromRedo;

    /**
     * Stores each argument by reference with no null checks or copies, so every field can be null;
     * only the two booleans always hold a value.
     */
    public ActivityDoc(
            String actOwnerFirstName,
            String actOwnerId,
            String actOwnerLastName,
            String actOwnerLogin,
            String addrId,
            String addrLine3,
            String addr,
            String cellPhoneNum,
            String currStgId,
            String dseId,
            String dsePostnName,
            String eventStatusCode,
            String firstName,
            String lastName,
            String lastUpdDate,
            String name,
            String optyId,
            String ownerFirstName,
            String ownerId,
            String ownerLastName,
            String ownerLogin,
            String ownerPhoneNum,
            String parentProdLnName,
            String plName,
            String plBu,
            String plId,
            String pplBu,
            String pplId,
            String prConId,
            String rowId,
            String stgName,
            String todoCd,
            String todoPlanEndDate,
            String todoPlanStartDate,
            String district,
            String taluka,
            String zipId,
            String leadCategory,
            String optyCreatedThrough,
            String optyCreatedDate,
            ArrayList<ResActivityAction> actions,
            boolean waybeoFlag,
            String leadClassification,
            String purchaseByDate,
            String lobName,
            Detail optyDetail,
            String redoConfirmId,
            boolean isCallFromRedo
    ) {
        this.actOwnerFirstName = actOwnerFirstName;
        this.actOwnerId = actOwnerId;
        this.actOwnerLastName = actOwnerLastName;
        this.actOwnerLogin = actOwnerLogin;
        this.addrId = addrId;
        this.addrLine3 = addrLine3;
        this.addr = addr;
        this.cellPhoneNum = cellPhoneNum;
        this.currStgId = currStgId;
        this.dseId = dseId;
        this.dsePostnName = dsePostnName;
        this.eventStatusCode = eventStatusCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lastUpdDate = lastUpdDate;
        this.name = name;
        this.optyId = optyId;
        this.ownerFirstName = ownerFirstName;
        this.ownerId = ownerId;
        this.ownerLastName = ownerLastName;
        this.ownerLogin = ownerLogin;
        this.ownerPhoneNum = ownerPhoneNum;
        this.parentProdLnName = parentProdLnName;
        this.plName = plName;
        this.plBu = plBu;
        this.plId = plId;
        this.pplBu = pplBu;
        this.pplId = pplId;
        this.prConId = prConId;
        this.rowId = rowId;
        this.stgName = stgName;
        this.todoCd = todoCd;
        this.todoPlanEndDate = todoPlanEndDate;
        this.todoPlanStartDate = todoPlanStartDate;
        this.district = district;
        this.taluka = taluka;
        this.zipId = zipId;
        this.leadCategory = leadCategory;
        this.optyCreatedThrough = optyCreatedThrough;
        this.optyCreatedDate = optyCreatedDate;
        this.actions = actions;
        this.waybeoFlag = waybeoFlag;
        this.leadClassification = leadClassification;
        this.purchaseByDate = purchaseByDate;
        this.lobName = lobName;
        this.optyDetail = optyDetail;
        this.redoConfirmId = redoConfirmId;
        this.isCallFromRedo = isCallFromRedo;
    }

    // Replaces each argument whose bit is set in the masks with its default value.
    public ActivityDoc(
            String actOwnerFirstName,
            String actOwnerId,
            String actOwnerLastName,
            String actOwnerLogin,
            String addrId,
            String addrLine3,
            String addr,
            String cellPhoneNum,
            String currStgId,
            String dseId,
            String dsePostnName,
            String eventStatusCode,
            String firstName,
            String lastName,
            String lastUpdDate,
            String name,
            String optyId,
            String ownerFirstName,
            String ownerId,
            String ownerLastName,
            String ownerLogin,
            String ownerPhoneNum,
            String parentProdLnName,
            String plName,
            String plBu,
            String plId,
            String pplBu,
            String pplId,
            String prConId,
            String rowId,
            String stgName,
            String todoCd,
            String todoPlanEndDate,
            String todoPlanStartDate,
            String district,
            String taluka,
            String zipId,
            String leadCategory,
            String optyCreatedThrough,
            String optyCreatedDate,
            ArrayList actions,
            boolean waybeoFlag,
            String leadClassification,
            String purchaseByDate,
            String lobName,
            Detail optyDetail,
            String redoConfirmId,
            boolean isCallFromRedo,
            int mask0,
            int mask1,
            kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bit n of mask0 stands for parameter n counting from 0, and bit n−32 of mask1 stands for
        // parameters 32 and up. firstName is parameter 12, so 0x1000; isCallFromRedo is parameter
        // 47, so 0x8000 in mask1. For example, mask0 = 0x3000 with mask1 = 0x0600 yields firstName
        // "", lastName "", waybeoFlag false and leadClassification "", with everything else passed
        // through. Bits for parameters not tested here, such as 0x100 in mask1 for actions, have
        // no effect, and marker is never read.
        this(actOwnerFirstName, actOwnerId, actOwnerLastName, actOwnerLogin, addrId, addrLine3, addr, cellPhoneNum,
                currStgId, dseId, dsePostnName, eventStatusCode,
                (mask0 & 0x1000) != 0 ? "" : firstName,
                (mask0 & 0x2000) != 0 ? "" : lastName,
                lastUpdDate, name, optyId, ownerFirstName, ownerId, ownerLastName, ownerLogin, ownerPhoneNum,
                parentProdLnName, plName, plBu, plId, pplBu, pplId, prConId, rowId, stgName, todoCd,
                todoPlanEndDate, todoPlanStartDate, district, taluka, zipId,
                (mask1 & 0x20) != 0 ? null : leadCategory,
                (mask1 & 0x40) != 0 ? null : optyCreatedThrough,
                (mask1 & 0x80) != 0 ? null : optyCreatedDate,
                actions,
                (mask1 & 0x200) != 0 ? false : waybeoFlag,
                (mask1 & 0x400) != 0 ? "" : leadClassification,
                (mask1 & 0x800) != 0 ? "" : purchaseByDate,
                lobName,
                (mask1 & 0x2000) != 0 ? null : optyDetail,
                (mask1 & 0x4000) != 0 ? "" : redoConfirmId,
                (0x8000 & mask1) != 0 ? false : isCallFromRedo);
    }

    /**
     * Changes a field that equals and hashCode read. An instance used as a HashMap key or HashSet
     * element must not be changed this way while stored there, or lookups will miss it.
     */
    public final void setFirstName(String str) {
        this.firstName = str;
    }

    /**
     * Accepts null; the field is then compared and hashed as null.
     */
    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final void setLeadClassification(String str) {
        this.leadClassification = str;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch. A null
     * obj, or one of another class, fails the instanceof check and yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActivityDoc)) return false;
        ActivityDoc doc = (ActivityDoc) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field never throws here.
        if (!Intrinsics.areEqual(actOwnerFirstName, doc.actOwnerFirstName)) return false;
        if (!Intrinsics.areEqual(actOwnerId, doc.actOwnerId)) return false;
        if (!Intrinsics.areEqual(actOwnerLastName, doc.actOwnerLastName)) return false;
        if (!Intrinsics.areEqual(actOwnerLogin, doc.actOwnerLogin)) return false;
        if (!Intrinsics.areEqual(addrId, doc.addrId)) return false;
        if (!Intrinsics.areEqual(addrLine3, doc.addrLine3)) return false;
        if (!Intrinsics.areEqual(addr, doc.addr)) return false;
        if (!Intrinsics.areEqual(cellPhoneNum, doc.cellPhoneNum)) return false;
        if (!Intrinsics.areEqual(currStgId, doc.currStgId)) return false;
        if (!Intrinsics.areEqual(dseId, doc.dseId)) return false;
        if (!Intrinsics.areEqual(dsePostnName, doc.dsePostnName)) return false;
        if (!Intrinsics.areEqual(eventStatusCode, doc.eventStatusCode)) return false;
        if (!Intrinsics.areEqual(firstName, doc.firstName)) return false;
        if (!Intrinsics.areEqual(lastName, doc.lastName)) return false;
        if (!Intrinsics.areEqual(lastUpdDate, doc.lastUpdDate)) return false;
        if (!Intrinsics.areEqual(name, doc.name)) return false;
        if (!Intrinsics.areEqual(optyId, doc.optyId)) return false;
        if (!Intrinsics.areEqual(ownerFirstName, doc.ownerFirstName)) return false;
        if (!Intrinsics.areEqual(ownerId, doc.ownerId)) return false;
        if (!Intrinsics.areEqual(ownerLastName, doc.ownerLastName)) return false;
        if (!Intrinsics.areEqual(ownerLogin, doc.ownerLogin)) return false;
        if (!Intrinsics.areEqual(ownerPhoneNum, doc.ownerPhoneNum)) return false;
        if (!Intrinsics.areEqual(parentProdLnName, doc.parentProdLnName)) return false;
        if (!Intrinsics.areEqual(plName, doc.plName)) return false;
        if (!Intrinsics.areEqual(plBu, doc.plBu)) return false;
        if (!Intrinsics.areEqual(plId, doc.plId)) return false;
        if (!Intrinsics.areEqual(pplBu, doc.pplBu)) return false;
        if (!Intrinsics.areEqual(pplId, doc.pplId)) return false;
        if (!Intrinsics.areEqual(prConId, doc.prConId)) return false;
        if (!Intrinsics.areEqual(rowId, doc.rowId)) return false;
        if (!Intrinsics.areEqual(stgName, doc.stgName)) return false;
        if (!Intrinsics.areEqual(todoCd, doc.todoCd)) return false;
        if (!Intrinsics.areEqual(todoPlanEndDate, doc.todoPlanEndDate)) return false;
        if (!Intrinsics.areEqual(todoPlanStartDate, doc.todoPlanStartDate)) return false;
        if (!Intrinsics.areEqual(district, doc.district)) return false;
        if (!Intrinsics.areEqual(taluka, doc.taluka)) return false;
        if (!Intrinsics.areEqual(zipId, doc.zipId)) return false;
        if (!Intrinsics.areEqual(leadCategory, doc.leadCategory)) return false;
        if (!Intrinsics.areEqual(optyCreatedThrough, doc.optyCreatedThrough)) return false;
        if (!Intrinsics.areEqual(optyCreatedDate, doc.optyCreatedDate)) return false;
        // For the list this means ArrayList.equals, which checks size and then each element's
        // equals in order.
        if (!Intrinsics.areEqual(actions, doc.actions)) return false;
        // The booleans are compared directly because they cannot be null.
        if (waybeoFlag != doc.waybeoFlag) return false;
        if (!Intrinsics.areEqual(leadClassification, doc.leadClassification)) return false;
        if (!Intrinsics.areEqual(purchaseByDate, doc.purchaseByDate)) return false;
        if (!Intrinsics.areEqual(lobName, doc.lobName)) return false;
        if (!Intrinsics.areEqual(optyDetail, doc.optyDetail)) return false;
        if (!Intrinsics.areEqual(redoConfirmId, doc.redoConfirmId)) return false;
        return isCallFromRedo == doc.isCallFromRedo;
    }

    /**
     * Folds the same fields that equals reads with the usual multiplier of 31, null as 0 and
     * booleans as 1 or 0, so equal objects always hash alike. For example, with every reference
     * field null and waybeoFlag false, isCallFromRedo true gives 31·0 + 1 = 1 and false gives 0.
     * Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = actOwnerFirstName == null ? 0 : actOwnerFirstName.hashCode();
        result = 31 * result + (actOwnerId == null ? 0 : actOwnerId.hashCode());
        result = 31 * result + (actOwnerLastName == null ? 0 : actOwnerLastName.hashCode());
        result = 31 * result + (actOwnerLogin == null ? 0 : actOwnerLogin.hashCode());
        result = 31 * result + (addrId == null ? 0 : addrId.hashCode());
        result = 31 * result + (addrLine3 == null ? 0 : addrLine3.hashCode());
        result = 31 * result + (addr == null ? 0 : addr.hashCode());
        result = 31 * result + (cellPhoneNum == null ? 0 : cellPhoneNum.hashCode());
        result = 31 * result + (currStgId == null ? 0 : currStgId.hashCode());
        result = 31 * result + (dseId == null ? 0 : dseId.hashCode());
        result = 31 * result + (dsePostnName == null ? 0 : dsePostnName.hashCode());
        result = 31 * result + (eventStatusCode == null ? 0 : eventStatusCode.hashCode());
        result = 31 * result + (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
        result = 31 * result + (lastUpdDate == null ? 0 : lastUpdDate.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (optyId == null ? 0 : optyId.hashCode());
        result = 31 * result + (ownerFirstName == null ? 0 : ownerFirstName.hashCode());
        result = 31 * result + (ownerId == null ? 0 : ownerId.hashCode());
        result = 31 * result + (ownerLastName == null ? 0 : ownerLastName.hashCode());
        result = 31 * result + (ownerLogin == null ? 0 : ownerLogin.hashCode());
        result = 31 * result + (ownerPhoneNum == null ? 0 : ownerPhoneNum.hashCode());
        result = 31 * result + (parentProdLnName == null ? 0 : parentProdLnName.hashCode());
        result = 31 * result + (plName == null ? 0 : plName.hashCode());
        result = 31 * result + (plBu == null ? 0 : plBu.hashCode());
        result = 31 * result + (plId == null ? 0 : plId.hashCode());
        result = 31 * result + (pplBu == null ? 0 : pplBu.hashCode());
        result = 31 * result + (pplId == null ? 0 : pplId.hashCode());
        result = 31 * result + (prConId == null ? 0 : prConId.hashCode());
        result = 31 * result + (rowId == null ? 0 : rowId.hashCode());
        result = 31 * result + (stgName == null ? 0 : stgName.hashCode());
        result = 31 * result + (todoCd == null ? 0 : todoCd.hashCode());
        result = 31 * result + (todoPlanEndDate == null ? 0 : todoPlanEndDate.hashCode());
        result = 31 * result + (todoPlanStartDate == null ? 0 : todoPlanStartDate.hashCode());
        result = 31 * result + (district == null ? 0 : district.hashCode());
        result = 31 * result + (taluka == null ? 0 : taluka.hashCode());
        result = 31 * result + (zipId == null ? 0 : zipId.hashCode());
        result = 31 * result + (leadCategory == null ? 0 : leadCategory.hashCode());
        result = 31 * result + (optyCreatedThrough == null ? 0 : optyCreatedThrough.hashCode());
        result = 31 * result + (optyCreatedDate == null ? 0 : optyCreatedDate.hashCode());
        result = 31 * result + (actions == null ? 0 : actions.hashCode());
        result = 31 * result + (waybeoFlag ? 1 : 0);
        result = 31 * result + (leadClassification == null ? 0 : leadClassification.hashCode());
        result = 31 * result + (purchaseByDate == null ? 0 : purchaseByDate.hashCode());
        result = 31 * result + (lobName == null ? 0 : lobName.hashCode());
        result = 31 * result + (optyDetail == null ? 0 : optyDetail.hashCode());
        result = 31 * result + (redoConfirmId == null ? 0 : redoConfirmId.hashCode());
        result = 31 * result + (isCallFromRedo ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Wraps the fields in "Doc(...)" under upper-case keys such as FST_NAME_s for firstName
        // and LAST_UPD_dt for lastUpdDate. Null fields appear as the word null, and the
        // phone-number and name fields are printed as they are.
        return "Doc(ACT_OWNER_PER_FST_NAME_s=" + actOwnerFirstName + ", ACT_OWNER_PER_ID_s=" + actOwnerId + ", ACT_OWNER_PER_LAST_NAME_s=" + actOwnerLastName + ", ACT_OWNER_PER_LOGIN_s=" + actOwnerLogin + ", ADDR_ID_s=" + addrId + ", ADDR_LINE_3_s=" + addrLine3 + ", ADDR_s=" + addr + ", CELL_PH_NUM_s=" + cellPhoneNum + ", CURR_STG_ID_s=" + currStgId + ", DSE_ID_s=" + dseId + ", DSE_POSTN_NAME_s=" + dsePostnName + ", EVT_STAT_CD_s=" + eventStatusCode + ", FST_NAME_s=" + firstName + ", LAST_NAME_s=" + lastName + ", LAST_UPD_dt=" + lastUpdDate + ", NAME_s=" + name + ", OPTY_ID_s=" + optyId + ", OWNER_PER_FST_NAME_s=" + ownerFirstName + ", OWNER_PER_ID_s=" + ownerId + ", OWNER_PER_LAST_NAME_s=" + ownerLastName + ", OWNER_PER_LOGIN_s=" + ownerLogin + ", OWNER_PER_PH_NUM_s=" + ownerPhoneNum + ", PARENT_PROD_LN_NAME_s=" + parentProdLnName + ", PLNAME_s=" + plName + ", PL_BU_s=" + plBu + ", PL_ID_s=" + plId + ", PPL_BU_s=" + pplBu + ", PPL_ID_s=" + pplId + ", PR_CON_ID_s=" + prConId + ", ROW_ID=" + rowId + ", STG_NAME_s=" + stgName + ", TODO_CD_s=" + todoCd + ", TODO_PLAN_END_DT_dt=" + todoPlanEndDate + ", TODO_PLAN_START_DT_dt=" + todoPlanStartDate + ", X_DISTRICT_s=" + district + ", X_TALUKA_s=" + taluka + ", ZIP_ID_s=" + zipId + ", LEAD_CATEGORY_s=" + leadCategory + ", OPTY_CREATED_THROUGH_s=" + optyCreatedThrough + ", OPTY_CREATED_dt=" + optyCreatedDate + ", actions=" + actions + ", waybeo_flag=" + waybeoFlag + ", LEAD_CLASSIFICATION_s=" + leadClassification + ", PURCHASE_BY_dt=" + purchaseByDate + ", LOB_NAME_s=" + lobName + ", OPTY_DETAIL_s=" + optyDetail + ", redo_confirm_id=" + redoConfirmId + ", isCallFromRedo=" + isCallFromRedo + ')';
    }
}
