/*
 * Carries a doctor's workbench statistics as one response object: three identifying fields (organ,
 * doctor, app code) plus nine Integer counters. The counters start at 0, so a freshly built
 * instance reports zeros rather than nulls until a setter overwrites them, while the identifiers
 * start as null. Value semantics come from equals, canEqual and hashCode, which all walk the same
 * twelve fields through the getters, so two instances with matching fields are interchangeable as
 * map keys or set members.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger annotations only shape the generated API description; they have no effect on the
 * getters, setters or equality below.
 */
@ApiModel("医生工作台数据统计resp")
public class DoctorWorkbenchRespVO {

    /**
     * Identifiers have no default, so they stay null until set and then appear as "null" in
     * toString.
     */
    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("平台code")
    private String appCode;

    /**
     * Each counter defaults to 0, but its setter accepts null, so a caller passing null replaces
     * the zero; equals, hashCode and toString each handle that null explicitly.
     */
    @ApiModelProperty("处方数")
    private Integer prescriptionNumber = 0;

    @ApiModelProperty("远程会诊,远程会诊所有待签署+待支付+待接诊的订单")
    private Integer doctorConsultationNumber  = 0;

    /**
     * hidden = true only keeps this counter out of the documented model; it is still stored,
     * compared in equals, hashed and printed like the visible counters.
     */
    @ApiModelProperty(value = "远程会诊所有已完成的订单", hidden = true)
    private Integer finishConsultationNumber  = 0;

    @ApiModelProperty("患者数")
    private Integer patientNumber = 0;

    @ApiModelProperty("在线咨询数")
    private Integer onlineConsultingNumber = 0;

    @ApiModelProperty("累计诊疗数")
    private Integer treatmentCountNumber = 0;

    /**
     * Also hidden from the API description, yet still part of equality, hashing and toString.
     */
    @ApiModelProperty(value = "所有在线咨询数", hidden = true)
    private Integer totalOrders = 0;

    @ApiModelProperty("审方数")
    private Integer auditNumber = 0;

    @ApiModelProperty("极速开方")
    private Integer jskfNumber = 0;

    /**
     * Getters return the stored wrapper objects directly, so a counter never set reads as 0 and
     * one set to null reads as null; callers unboxing into int must handle the null case.
     */
    public Long getOrganId() {
        return this.organId;
    }

    public Long getDoctorId() {
        return this.doctorId;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public Integer getPrescriptionNumber() {
        return this.prescriptionNumber;
    }

    public Integer getDoctorConsultationNumber() {
        return this.doctorConsultationNumber;
    }

    public Integer getFinishConsultationNumber() {
        return this.finishConsultationNumber;
    }

    public Integer getPatientNumber() {
        return this.patientNumber;
    }

    public Integer getOnlineConsultingNumber() {
        return this.onlineConsultingNumber;
    }

    public Integer getTreatmentCountNumber() {
        return this.treatmentCountNumber;
    }

    public Integer getTotalOrders() {
        return this.totalOrders;
    }

    public Integer getAuditNumber() {
        return this.auditNumber;
    }

    public Integer getJskfNumber() {
        return this.jskfNumber;
    }

    /**
     * Setters store the argument without checks, so negative counts or null are kept as given.
     */
    public void setOrganId(final Long organId) {
        this.organId = organId;
    }

    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setPrescriptionNumber(final Integer prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public void setDoctorConsultationNumber(final Integer doctorConsultationNumber) {
        this.doctorConsultationNumber = doctorConsultationNumber;
    }

    public void setFinishConsultationNumber(final Integer finishConsultationNumber) {
        this.finishConsultationNumber = finishConsultationNumber;
    }

    public void setPatientNumber(final Integer patientNumber) {
        this.patientNumber = patientNumber;
    }

    public void setOnlineConsultingNumber(final Integer onlineConsultingNumber) {
        this.onlineConsultingNumber = onlineConsultingNumber;
    }

    public void setTreatmentCountNumber(final Integer treatmentCountNumber) {
        this.treatmentCountNumber = treatmentCountNumber;
    }

    public void setTotalOrders(final Integer totalOrders) {
        this.totalOrders = totalOrders;
    }

    public void setAuditNumber(final Integer auditNumber) {
        this.auditNumber = auditNumber;
    }

    public void setJskfNumber(final Integer jskfNumber) {
        this.jskfNumber = jskfNumber;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference, so
     * the work done depends on how early two objects differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof rejects null and foreign types before the cast below, so the cast cannot
        // fail.
        if (!(o instanceof DoctorWorkbenchRespVO)) return false;
        final DoctorWorkbenchRespVO other = (DoctorWorkbenchRespVO) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        // Two nulls count as equal and a null against a value as different; non-null values use
        // their own equals, so two separate Integer boxes holding 0 are equal.
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$prescriptionNumber = this.getPrescriptionNumber();
        final Object other$prescriptionNumber = other.getPrescriptionNumber();
        if (this$prescriptionNumber == null ? other$prescriptionNumber != null : !this$prescriptionNumber.equals(other$prescriptionNumber))
            return false;
        final Object this$doctorConsultationNumber = this.getDoctorConsultationNumber();
        final Object other$doctorConsultationNumber = other.getDoctorConsultationNumber();
        if (this$doctorConsultationNumber == null ? other$doctorConsultationNumber != null : !this$doctorConsultationNumber.equals(other$doctorConsultationNumber))
            return false;
        final Object this$finishConsultationNumber = this.getFinishConsultationNumber();
        final Object other$finishConsultationNumber = other.getFinishConsultationNumber();
        if (this$finishConsultationNumber == null ? other$finishConsultationNumber != null : !this$finishConsultationNumber.equals(other$finishConsultationNumber))
            return false;
        final Object this$patientNumber = this.getPatientNumber();
        final Object other$patientNumber = other.getPatientNumber();
        if (this$patientNumber == null ? other$patientNumber != null : !this$patientNumber.equals(other$patientNumber))
            return false;
        final Object this$onlineConsultingNumber = this.getOnlineConsultingNumber();
        final Object other$onlineConsultingNumber = other.getOnlineConsultingNumber();
        if (this$onlineConsultingNumber == null ? other$onlineConsultingNumber != null : !this$onlineConsultingNumber.equals(other$onlineConsultingNumber))
            return false;
        final Object this$treatmentCountNumber = this.getTreatmentCountNumber();
        final Object other$treatmentCountNumber = other.getTreatmentCountNumber();
        if (this$treatmentCountNumber == null ? other$treatmentCountNumber != null : !this$treatmentCountNumber.equals(other$treatmentCountNumber))
            return false;
        final Object this$totalOrders = this.getTotalOrders();
        final Object other$totalOrders = other.getTotalOrders();
        if (this$totalOrders == null ? other$totalOrders != null : !this$totalOrders.equals(other$totalOrders))
            return false;
        final Object this$auditNumber = this.getAuditNumber();
        final Object other$auditNumber = other.getAuditNumber();
        if (this$auditNumber == null ? other$auditNumber != null : !this$auditNumber.equals(other$auditNumber))
            return false;
        final Object this$jskfNumber = this.getJskfNumber();
        final Object other$jskfNumber = other.getJskfNumber();
        if (this$jskfNumber == null ? other$jskfNumber != null : !this$jskfNumber.equals(other$jskfNumber))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields needs to override this to accept only its own type; otherwise
     * equality between base and subclass instances would ignore the added fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DoctorWorkbenchRespVO;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds
        // the field's hash, or 43 for a null; int overflow simply wraps. With organId and doctorId
        // both null, the first two steps give 1*59+43 = 102 and then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $prescriptionNumber = this.getPrescriptionNumber();
        result = result * PRIME + ($prescriptionNumber == null ? 43 : $prescriptionNumber.hashCode());
        final Object $doctorConsultationNumber = this.getDoctorConsultationNumber();
        result = result * PRIME + ($doctorConsultationNumber == null ? 43 : $doctorConsultationNumber.hashCode());
        final Object $finishConsultationNumber = this.getFinishConsultationNumber();
        result = result * PRIME + ($finishConsultationNumber == null ? 43 : $finishConsultationNumber.hashCode());
        final Object $patientNumber = this.getPatientNumber();
        result = result * PRIME + ($patientNumber == null ? 43 : $patientNumber.hashCode());
        final Object $onlineConsultingNumber = this.getOnlineConsultingNumber();
        result = result * PRIME + ($onlineConsultingNumber == null ? 43 : $onlineConsultingNumber.hashCode());
        final Object $treatmentCountNumber = this.getTreatmentCountNumber();
        result = result * PRIME + ($treatmentCountNumber == null ? 43 : $treatmentCountNumber.hashCode());
        final Object $totalOrders = this.getTotalOrders();
        result = result * PRIME + ($totalOrders == null ? 43 : $totalOrders.hashCode());
        final Object $auditNumber = this.getAuditNumber();
        result = result * PRIME + ($auditNumber == null ? 43 : $auditNumber.hashCode());
        final Object $jskfNumber = this.getJskfNumber();
        result = result * PRIME + ($jskfNumber == null ? 43 : $jskfNumber.hashCode());
        // Because the same fields feed equals and hashCode, equal instances always hash alike;
        // changing a field after putting the object in a HashSet or HashMap changes its hash and
        // can make it unfindable.
        return result;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, the two hidden ones included, with nulls
        // rendered as "null".
        return "DoctorWorkbenchRespVO(organId=" + this.getOrganId() + ", doctorId=" + this.getDoctorId() + ", appCode=" + this.getAppCode() + ", prescriptionNumber=" + this.getPrescriptionNumber() + ", doctorConsultationNumber=" + this.getDoctorConsultationNumber() + ", finishConsultationNumber=" + this.getFinishConsultationNumber() + ", patientNumber=" + this.getPatientNumber() + ", onlineConsultingNumber=" + this.getOnlineConsultingNumber() + ", treatmentCountNumber=" + this.getTreatmentCountNumber() + ", totalOrders=" + this.getTotalOrders() + ", auditNumber=" + this.getAuditNumber() + ", jskfNumber=" + this.getJskfNumber() + ")";
    }
}
