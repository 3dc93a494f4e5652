/*
 * Models a contract detail result as mutable plain data: a ContractDetailVo wraps one ContentDTO,
 * which carries a contract's identifiers, parties, times, int codes and BigDecimal amounts, lists
 * of OrderDTO, ContractFileVosDTO, UsersDTOX and FollowInfoDTO records, and an optional nested
 * ContentDTO. Nothing here computes or validates anything: the shown code assigns fields only in
 * setters and reads them back through getters. Each type defines value equality over its own
 * declared fields, a matching hashCode that folds them with the multiplier 59, and a toString that
 * lists them. These methods descend into nested objects and lists, so comparing or hashing a
 * wrapper walks its whole tree.
 */
package com.calretro.cloud.model.contract;

import com.calretro.cloud.model.BaseResultBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Result wrapper whose own state is a single ContentDTO; anything else comes from BaseResultBean
 * by inheritance. Equality, hashing and the text form defined here look only at content, so two
 * wrappers holding equal payloads compare equal and hash alike.
 */
public class ContractDetailVo extends BaseResultBean {

    /**
     * Payload object. It stays null until setContent is called, and every method below handles
     * that null: toString prints "content=null", equals treats two nulls as a match, and hashCode
     * uses 43 in place of a hash.
     */
    private ContentDTO content;

    /**
     * Stores the reference as given, without copying. Later changes made through that ContentDTO
     * therefore show up here and change this wrapper's equals and hashCode results.
     */
    public void setContent(final ContentDTO content) {
        this.content = content;
    }

    /**
     * Builds the text through getContent(), so the nested ContentDTO.toString supplies the body.
     * An empty wrapper yields exactly "ContractDetailVo(content=null)", while a filled payload
     * with long lists yields a correspondingly long string.
     */
    @Override
    public String toString() {
        return "ContractDetailVo(content=" + getContent() + ")";
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ContractDetailVo;
    }

    /**
     * Value equality: identity first as a fast path, then a type test, then the canEqual
     * handshake, and finally a null-safe comparison of content that is handed to
     * ContentDTO.equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof ContractDetailVo)) return false;
        final ContractDetailVo other = (ContractDetailVo) o;
        // Asking the other object rather than this one keeps the relation symmetric. If other is a
        // subclass whose canEqual accepts only its own type, this call fails and returns false,
        // matching the subclass's own equals, which would reject this object at its type test.
        if (!other.canEqual(this)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        // Null-safe field test: when this side is null the fields match only if the other side is
        // null too; otherwise ContentDTO.equals decides, comparing every field of both payloads.
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        return true;
    }

    /**
     * Folds content into a seed of 1 with multiplier 59, using 43 for null. An empty wrapper
     * therefore hashes to 1 * 59 + 43 = 102. Equal wrappers always get equal values because both
     * methods depend on content alone.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        return result;
    }

    /**
     * Returns the stored reference itself, so edits made through it change this wrapper's equality
     * and hash. If the wrapper is a key in a hash-based collection, such edits make later lookups
     * miss it.
     */
    public ContentDTO getContent() {
        return content;
    }

    /**
     * Contract payload: party identifiers and names, three Long times, int codes for type, state
     * and renewal, a set of BigDecimal amounts, text audit fields, four lists of child records and
     * an optional nested ContentDTO of its own type. Public setters make it mutable, and equality
     * covers every declared field, so any setter call can change its hashCode. The child record
     * types are declared inside it; FollowInfoDTO alone is an inner class tied to an enclosing
     * instance.
     */
    public static class ContentDTO implements Serializable {
        /**
         * Identifier and name fields are plain Strings with no format check. Null means unset, and
         * equality compares the text exactly, so a difference in case or whitespace makes two
         * payloads unequal.
         */
        private String contractId;
        private String contractNo;
        private String contractName;
        private String customerContactId;
        private String customerOrgId;
        private String customerOrgName;
        private String partnerOrgId;
        private String terminalContactId;
        private String businessConfigId;
        private String businessConfigName;
        /**
         * Boxed Long, so an unset time is null rather than 0 and equals tells the two apart. The
         * same holds for effectiveTime and expireTime below.
         */
        private Long contractSignTime;
        private String terminalOrgId;
        private String terminalOrgName;
        /**
         * contractType, state and renewType are primitive ints. An unset field reads 0, so a
         * payload never given a value and one explicitly set to 0 compare equal. No code here
         * attaches meaning to particular values.
         */
        private int contractType;
        private int state;
        private String signerUserId;
        private String signerUserName;
        private Long effectiveTime;
        private Long expireTime;
        private String remark;
        private String businessChanceId;
        private String businessChanceName;
        /**
         * Money fields are BigDecimal and are compared with BigDecimal.equals, which checks scale
         * as well as value. A payload holding 1.0 is therefore unequal to one holding 1.00, even
         * though compareTo would call the two numbers equal.
         */
        private BigDecimal contractAmount;
        private BigDecimal softwareAmount;
        private BigDecimal serveAmount;
        /**
         * Declared as Object, so its comparison and hash follow whatever runtime type was stored:
         * Integer 1 and Long 1 are unequal, and so are Boolean true and the String "true".
         */
        private Object isFirstYear;
        private BigDecimal otherAmount;
        private BigDecimal totalAmount;
        private int renewType;
        private String customName;
        private BigDecimal customAmount;
        private BigDecimal consumableAmount;
        private BigDecimal equipmentAmount;
        private String consumableWeight;
        private String operationRate;
        private BigDecimal yearServeAmount;
        /**
         * archivedTime, addTime and lastEditTime are held as text, unlike the Long times above,
         * and are compared as strings. Two spellings of the same moment therefore count as
         * different values.
         */
        private String archivedTime;
        private String addName;
        private String addTime;
        private String lastEditTime;
        /**
         * The accessors for this field are named setAdvent and isAdvent, so under JavaBeans naming
         * the property is advent, not isAdvent; toString still labels the value isAdvent.
         */
        private boolean isAdvent;
        private BigDecimal amount;
        /**
         * orders, contractFileVos, users and followInfoVOS hold whatever List the setter received.
         * For equals, null and an empty list are different values, and List.equals compares
         * elements in order, so the same records in another order also make two payloads unequal.
         */
        private List<OrderDTO> orders;
        private List<ContractFileVosDTO> contractFileVos;
        private List<UsersDTOX> users;
        /**
         * Elements are instances of the inner class FollowInfoDTO, which can only be created
         * through an enclosing ContentDTO instance, for example outer.new FollowInfoDTO(). The
         * list may still sit on a different payload from the one that created its elements.
         */
        private List<FollowInfoDTO> followInfoVOS;
        /**
         * Optional nested payload of the same type; equals, hashCode and toString all recurse into
         * it. The chain must therefore end in null: a payload whose content leads back to itself
         * makes hashCode and toString call themselves until the stack overflows.
         */
        private ContentDTO content;
        private BigDecimal receivableAmount;
        private BigDecimal receiptAmount;
        private BigDecimal paddingReceiptAmount;
        private BigDecimal badDebtAmount;
        /**
         * Primitive flag, so it reads false until set. Like isAdvent it is compared, hashed and
         * printed, but no code here acts on it.
         */
        private boolean generateReceivable;

        /**
         * Type gate that equals calls on the other object. It accepts any ContentDTO, including
         * subclasses that do not override it.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ContentDTO;
        }

        /**
         * Field-by-field value equality: after the identity, type and canEqual checks it returns
         * false at the first field that differs, and true only when all of them match.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ContentDTO)) return false;
            final ContentDTO other = (ContentDTO) o;
            // This passes for every ContentDTO unless a subclass has overridden canEqual to refuse
            // this type.
            if (!other.canEqual(this)) return false;
            // The five primitive fields are compared first with !=. Every check must pass, so this
            // order decides only how soon a mismatch returns, never the result.
            if (this.getContractType() != other.getContractType()) return false;
            if (this.getState() != other.getState()) return false;
            if (this.getRenewType() != other.getRenewType()) return false;
            if (this.isAdvent() != other.isAdvent()) return false;
            if (this.isGenerateReceivable() != other.isGenerateReceivable()) return false;
            // From here on each object field uses the same null-safe test: both null is a match,
            // exactly one null is not, and otherwise the field's own equals decides, here
            // Long.equals on the boxed values.
            final Object this$contractSignTime = this.getContractSignTime();
            final Object other$contractSignTime = other.getContractSignTime();
            if (this$contractSignTime == null ? other$contractSignTime != null : !this$contractSignTime.equals(other$contractSignTime))
                return false;
            final Object this$effectiveTime = this.getEffectiveTime();
            final Object other$effectiveTime = other.getEffectiveTime();
            if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime))
                return false;
            final Object this$expireTime = this.getExpireTime();
            final Object other$expireTime = other.getExpireTime();
            if (this$expireTime == null ? other$expireTime != null : !this$expireTime.equals(other$expireTime))
                return false;
            final Object this$contractId = this.getContractId();
            final Object other$contractId = other.getContractId();
            if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
                return false;
            final Object this$contractNo = this.getContractNo();
            final Object other$contractNo = other.getContractNo();
            if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
                return false;
            final Object this$contractName = this.getContractName();
            final Object other$contractName = other.getContractName();
            if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
                return false;
            final Object this$customerContactId = this.getCustomerContactId();
            final Object other$customerContactId = other.getCustomerContactId();
            if (this$customerContactId == null ? other$customerContactId != null : !this$customerContactId.equals(other$customerContactId))
                return false;
            final Object this$customerOrgId = this.getCustomerOrgId();
            final Object other$customerOrgId = other.getCustomerOrgId();
            if (this$customerOrgId == null ? other$customerOrgId != null : !this$customerOrgId.equals(other$customerOrgId))
                return false;
            final Object this$customerOrgName = this.getCustomerOrgName();
            final Object other$customerOrgName = other.getCustomerOrgName();
            if (this$customerOrgName == null ? other$customerOrgName != null : !this$customerOrgName.equals(other$customerOrgName))
                return false;
            final Object this$partnerOrgId = this.getPartnerOrgId();
            final Object other$partnerOrgId = other.getPartnerOrgId();
            if (this$partnerOrgId == null ? other$partnerOrgId != null : !this$partnerOrgId.equals(other$partnerOrgId))
                return false;
            final Object this$terminalContactId = this.getTerminalContactId();
            final Object other$terminalContactId = other.getTerminalContactId();
            if (this$terminalContactId == null ? other$terminalContactId != null : !this$terminalContactId.equals(other$terminalContactId))
                return false;
            final Object this$businessConfigId = this.getBusinessConfigId();
            final Object other$businessConfigId = other.getBusinessConfigId();
            if (this$businessConfigId == null ? other$businessConfigId != null : !this$businessConfigId.equals(other$businessConfigId))
                return false;
            final Object this$businessConfigName = this.getBusinessConfigName();
            final Object other$businessConfigName = other.getBusinessConfigName();
            if (this$businessConfigName == null ? other$businessConfigName != null : !this$businessConfigName.equals(other$businessConfigName))
                return false;
            final Object this$terminalOrgId = this.getTerminalOrgId();
            final Object other$terminalOrgId = other.getTerminalOrgId();
            if (this$terminalOrgId == null ? other$terminalOrgId != null : !this$terminalOrgId.equals(other$terminalOrgId))
                return false;
            final Object this$terminalOrgName = this.getTerminalOrgName();
            final Object other$terminalOrgName = other.getTerminalOrgName();
            if (this$terminalOrgName == null ? other$terminalOrgName != null : !this$terminalOrgName.equals(other$terminalOrgName))
                return false;
            final Object this$signerUserId = this.getSignerUserId();
            final Object other$signerUserId = other.getSignerUserId();
            if (this$signerUserId == null ? other$signerUserId != null : !this$signerUserId.equals(other$signerUserId))
                return false;
            final Object this$signerUserName = this.getSignerUserName();
            final Object other$signerUserName = other.getSignerUserName();
            if (this$signerUserName == null ? other$signerUserName != null : !this$signerUserName.equals(other$signerUserName))
                return false;
            final Object this$remark = this.getRemark();
            final Object other$remark = other.getRemark();
            if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
            final Object this$businessChanceId = this.getBusinessChanceId();
            final Object other$businessChanceId = other.getBusinessChanceId();
            if (this$businessChanceId == null ? other$businessChanceId != null : !this$businessChanceId.equals(other$businessChanceId))
                return false;
            final Object this$businessChanceName = this.getBusinessChanceName();
            final Object other$businessChanceName = other.getBusinessChanceName();
            if (this$businessChanceName == null ? other$businessChanceName != null : !this$businessChanceName.equals(other$businessChanceName))
                return false;
            // BigDecimal.equals requires equal scale as well as equal value, so 5 against 5.00
            // ends equality at this point.
            final Object this$contractAmount = this.getContractAmount();
            final Object other$contractAmount = other.getContractAmount();
            if (this$contractAmount == null ? other$contractAmount != null : !this$contractAmount.equals(other$contractAmount))
                return false;
            final Object this$softwareAmount = this.getSoftwareAmount();
            final Object other$softwareAmount = other.getSoftwareAmount();
            if (this$softwareAmount == null ? other$softwareAmount != null : !this$softwareAmount.equals(other$softwareAmount))
                return false;
            final Object this$serveAmount = this.getServeAmount();
            final Object other$serveAmount = other.getServeAmount();
            if (this$serveAmount == null ? other$serveAmount != null : !this$serveAmount.equals(other$serveAmount))
                return false;
            // Runtime-typed comparison: equality holds only when the stored objects' own equals
            // agrees, so Integer 1 against Long 1 returns false here.
            final Object this$isFirstYear = this.getIsFirstYear();
            final Object other$isFirstYear = other.getIsFirstYear();
            if (this$isFirstYear == null ? other$isFirstYear != null : !this$isFirstYear.equals(other$isFirstYear))
                return false;
            final Object this$otherAmount = this.getOtherAmount();
            final Object other$otherAmount = other.getOtherAmount();
            if (this$otherAmount == null ? other$otherAmount != null : !this$otherAmount.equals(other$otherAmount))
                return false;
            final Object this$totalAmount = this.getTotalAmount();
            final Object other$totalAmount = other.getTotalAmount();
            if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
                return false;
            final Object this$customName = this.getCustomName();
            final Object other$customName = other.getCustomName();
            if (this$customName == null ? other$customName != null : !this$customName.equals(other$customName))
                return false;
            final Object this$customAmount = this.getCustomAmount();
            final Object other$customAmount = other.getCustomAmount();
            if (this$customAmount == null ? other$customAmount != null : !this$customAmount.equals(other$customAmount))
                return false;
            final Object this$consumableAmount = this.getConsumableAmount();
            final Object other$consumableAmount = other.getConsumableAmount();
            if (this$consumableAmount == null ? other$consumableAmount != null : !this$consumableAmount.equals(other$consumableAmount))
                return false;
            final Object this$equipmentAmount = this.getEquipmentAmount();
            final Object other$equipmentAmount = other.getEquipmentAmount();
            if (this$equipmentAmount == null ? other$equipmentAmount != null : !this$equipmentAmount.equals(other$equipmentAmount))
                return false;
            final Object this$consumableWeight = this.getConsumableWeight();
            final Object other$consumableWeight = other.getConsumableWeight();
            if (this$consumableWeight == null ? other$consumableWeight != null : !this$consumableWeight.equals(other$consumableWeight))
                return false;
            final Object this$operationRate = this.getOperationRate();
            final Object other$operationRate = other.getOperationRate();
            if (this$operationRate == null ? other$operationRate != null : !this$operationRate.equals(other$operationRate))
                return false;
            final Object this$yearServeAmount = this.getYearServeAmount();
            final Object other$yearServeAmount = other.getYearServeAmount();
            if (this$yearServeAmount == null ? other$yearServeAmount != null : !this$yearServeAmount.equals(other$yearServeAmount))
                return false;
            final Object this$archivedTime = this.getArchivedTime();
            final Object other$archivedTime = other.getArchivedTime();
            if (this$archivedTime == null ? other$archivedTime != null : !this$archivedTime.equals(other$archivedTime))
                return false;
            final Object this$addName = this.getAddName();
            final Object other$addName = other.getAddName();
            if (this$addName == null ? other$addName != null : !this$addName.equals(other$addName)) return false;
            final Object this$addTime = this.getAddTime();
            final Object other$addTime = other.getAddTime();
            if (this$addTime == null ? other$addTime != null : !this$addTime.equals(other$addTime)) return false;
            final Object this$lastEditTime = this.getLastEditTime();
            final Object other$lastEditTime = other.getLastEditTime();
            if (this$lastEditTime == null ? other$lastEditTime != null : !this$lastEditTime.equals(other$lastEditTime))
                return false;
            final Object this$amount = this.getAmount();
            final Object other$amount = other.getAmount();
            if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
            // Delegates to List.equals, which walks both lists in step and calls OrderDTO.equals
            // on each pair; lists of different length or order fail. The three lists that follow
            // are compared the same way with their own element types.
            final Object this$orders = this.getOrders();
            final Object other$orders = other.getOrders();
            if (this$orders == null ? other$orders != null : !this$orders.equals(other$orders)) return false;
            final Object this$contractFileVos = this.getContractFileVos();
            final Object other$contractFileVos = other.getContractFileVos();
            if (this$contractFileVos == null ? other$contractFileVos != null : !this$contractFileVos.equals(other$contractFileVos))
                return false;
            final Object this$users = this.getUsers();
            final Object other$users = other.getUsers();
            if (this$users == null ? other$users != null : !this$users.equals(other$users)) return false;
            final Object this$followInfoVOS = this.getFollowInfoVOS();
            final Object other$followInfoVOS = other.getFollowInfoVOS();
            if (this$followInfoVOS == null ? other$followInfoVOS != null : !this$followInfoVOS.equals(other$followInfoVOS))
                return false;
            // Recursive step: ContentDTO.equals runs on the nested payloads, so equality descends
            // as deep as the content chain goes.
            final Object this$content = this.getContent();
            final Object other$content = other.getContent();
            if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
            final Object this$receivableAmount = this.getReceivableAmount();
            final Object other$receivableAmount = other.getReceivableAmount();
            if (this$receivableAmount == null ? other$receivableAmount != null : !this$receivableAmount.equals(other$receivableAmount))
                return false;
            final Object this$receiptAmount = this.getReceiptAmount();
            final Object other$receiptAmount = other.getReceiptAmount();
            if (this$receiptAmount == null ? other$receiptAmount != null : !this$receiptAmount.equals(other$receiptAmount))
                return false;
            final Object this$paddingReceiptAmount = this.getPaddingReceiptAmount();
            final Object other$paddingReceiptAmount = other.getPaddingReceiptAmount();
            if (this$paddingReceiptAmount == null ? other$paddingReceiptAmount != null : !this$paddingReceiptAmount.equals(other$paddingReceiptAmount))
                return false;
            final Object this$badDebtAmount = this.getBadDebtAmount();
            final Object other$badDebtAmount = other.getBadDebtAmount();
            if (this$badDebtAmount == null ? other$badDebtAmount != null : !this$badDebtAmount.equals(other$badDebtAmount))
                return false;
            // Reached only when all 52 declared fields have matched.
            return true;
        }

        /**
         * Combines every field that equals compares, in the same order, so equal payloads produce
         * equal hashes. It starts at 1, and for each field multiplies by 59 and adds that field's
         * contribution; int overflow wraps silently.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // int fields add their value directly. With contractType 1, state 2 and renewType 0
            // the first steps give 1 * 59 + 1 = 60, then 60 * 59 + 2 = 3542, then 3542 * 59 + 0 =
            // 208978.
            result = result * PRIME + this.getContractType();
            result = result * PRIME + this.getState();
            result = result * PRIME + this.getRenewType();
            // Booleans contribute 79 when true and 97 when false. Continuing the example with
            // isAdvent false gives 208978 * 59 + 97 = 12329799.
            result = result * PRIME + (this.isAdvent() ? 79 : 97);
            result = result * PRIME + (this.isGenerateReceivable() ? 79 : 97);
            // Object fields add 43 when null and their own hashCode otherwise. For a Long that
            // hash is the value's high and low 32 bits XORed together, so 5L contributes 5.
            final Object $contractSignTime = this.getContractSignTime();
            result = result * PRIME + ($contractSignTime == null ? 43 : $contractSignTime.hashCode());
            final Object $effectiveTime = this.getEffectiveTime();
            result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
            final Object $expireTime = this.getExpireTime();
            result = result * PRIME + ($expireTime == null ? 43 : $expireTime.hashCode());
            final Object $contractId = this.getContractId();
            result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
            final Object $contractNo = this.getContractNo();
            result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
            final Object $contractName = this.getContractName();
            result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
            final Object $customerContactId = this.getCustomerContactId();
            result = result * PRIME + ($customerContactId == null ? 43 : $customerContactId.hashCode());
            final Object $customerOrgId = this.getCustomerOrgId();
            result = result * PRIME + ($customerOrgId == null ? 43 : $customerOrgId.hashCode());
            final Object $customerOrgName = this.getCustomerOrgName();
            result = result * PRIME + ($customerOrgName == null ? 43 : $customerOrgName.hashCode());
            final Object $partnerOrgId = this.getPartnerOrgId();
            result = result * PRIME + ($partnerOrgId == null ? 43 : $partnerOrgId.hashCode());
            final Object $terminalContactId = this.getTerminalContactId();
            result = result * PRIME + ($terminalContactId == null ? 43 : $terminalContactId.hashCode());
            final Object $businessConfigId = this.getBusinessConfigId();
            result = result * PRIME + ($businessConfigId == null ? 43 : $businessConfigId.hashCode());
            final Object $businessConfigName = this.getBusinessConfigName();
            result = result * PRIME + ($businessConfigName == null ? 43 : $businessConfigName.hashCode());
            final Object $terminalOrgId = this.getTerminalOrgId();
            result = result * PRIME + ($terminalOrgId == null ? 43 : $terminalOrgId.hashCode());
            final Object $terminalOrgName = this.getTerminalOrgName();
            result = result * PRIME + ($terminalOrgName == null ? 43 : $terminalOrgName.hashCode());
            final Object $signerUserId = this.getSignerUserId();
            result = result * PRIME + ($signerUserId == null ? 43 : $signerUserId.hashCode());
            final Object $signerUserName = this.getSignerUserName();
            result = result * PRIME + ($signerUserName == null ? 43 : $signerUserName.hashCode());
            final Object $remark = this.getRemark();
            result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
            final Object $businessChanceId = this.getBusinessChanceId();
            result = result * PRIME + ($businessChanceId == null ? 43 : $businessChanceId.hashCode());
            final Object $businessChanceName = this.getBusinessChanceName();
            result = result * PRIME + ($businessChanceName == null ? 43 : $businessChanceName.hashCode());
            // BigDecimal.hashCode takes scale into account as well as value, which keeps it
            // consistent with the scale-sensitive equals above.
            final Object $contractAmount = this.getContractAmount();
            result = result * PRIME + ($contractAmount == null ? 43 : $contractAmount.hashCode());
            final Object $softwareAmount = this.getSoftwareAmount();
            result = result * PRIME + ($softwareAmount == null ? 43 : $softwareAmount.hashCode());
            final Object $serveAmount = this.getServeAmount();
            result = result * PRIME + ($serveAmount == null ? 43 : $serveAmount.hashCode());
            final Object $isFirstYear = this.getIsFirstYear();
            result = result * PRIME + ($isFirstYear == null ? 43 : $isFirstYear.hashCode());
            final Object $otherAmount = this.getOtherAmount();
            result = result * PRIME + ($otherAmount == null ? 43 : $otherAmount.hashCode());
            final Object $totalAmount = this.getTotalAmount();
            result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
            final Object $customName = this.getCustomName();
            result = result * PRIME + ($customName == null ? 43 : $customName.hashCode());
            final Object $customAmount = this.getCustomAmount();
            result = result * PRIME + ($customAmount == null ? 43 : $customAmount.hashCode());
            final Object $consumableAmount = this.getConsumableAmount();
            result = result * PRIME + ($consumableAmount == null ? 43 : $consumableAmount.hashCode());
            final Object $equipmentAmount = this.getEquipmentAmount();
            result = result * PRIME + ($equipmentAmount == null ? 43 : $equipmentAmount.hashCode());
            final Object $consumableWeight = this.getConsumableWeight();
            result = result * PRIME + ($consumableWeight == null ? 43 : $consumableWeight.hashCode());
            final Object $operationRate = this.getOperationRate();
            result = result * PRIME + ($operationRate == null ? 43 : $operationRate.hashCode());
            final Object $yearServeAmount = this.getYearServeAmount();
            result = result * PRIME + ($yearServeAmount == null ? 43 : $yearServeAmount.hashCode());
            final Object $archivedTime = this.getArchivedTime();
            result = result * PRIME + ($archivedTime == null ? 43 : $archivedTime.hashCode());
            final Object $addName = this.getAddName();
            result = result * PRIME + ($addName == null ? 43 : $addName.hashCode());
            final Object $addTime = this.getAddTime();
            result = result * PRIME + ($addTime == null ? 43 : $addTime.hashCode());
            final Object $lastEditTime = this.getLastEditTime();
            result = result * PRIME + ($lastEditTime == null ? 43 : $lastEditTime.hashCode());
            final Object $amount = this.getAmount();
            result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
            // List.hashCode folds in each element's hashCode in order, so this calls
            // OrderDTO.hashCode once per order. The cost grows with list length, and the value
            // changes whenever the list is edited.
            final Object $orders = this.getOrders();
            result = result * PRIME + ($orders == null ? 43 : $orders.hashCode());
            final Object $contractFileVos = this.getContractFileVos();
            result = result * PRIME + ($contractFileVos == null ? 43 : $contractFileVos.hashCode());
            final Object $users = this.getUsers();
            result = result * PRIME + ($users == null ? 43 : $users.hashCode());
            final Object $followInfoVOS = this.getFollowInfoVOS();
            result = result * PRIME + ($followInfoVOS == null ? 43 : $followInfoVOS.hashCode());
            // Recurses into the nested payload's hashCode; with no nested payload this step adds
            // 43.
            final Object $content = this.getContent();
            result = result * PRIME + ($content == null ? 43 : $content.hashCode());
            final Object $receivableAmount = this.getReceivableAmount();
            result = result * PRIME + ($receivableAmount == null ? 43 : $receivableAmount.hashCode());
            final Object $receiptAmount = this.getReceiptAmount();
            result = result * PRIME + ($receiptAmount == null ? 43 : $receiptAmount.hashCode());
            final Object $paddingReceiptAmount = this.getPaddingReceiptAmount();
            result = result * PRIME + ($paddingReceiptAmount == null ? 43 : $paddingReceiptAmount.hashCode());
            final Object $badDebtAmount = this.getBadDebtAmount();
            result = result * PRIME + ($badDebtAmount == null ? 43 : $badDebtAmount.hashCode());
            // The result may be negative once the running value has overflowed; hash-based
            // collections accept any int.
            return result;
        }

        /**
         * Setters store their argument as given, with no validation or copying. Each call can
         * change equals and hashCode, so a payload must not be modified while it is a key in a
         * HashMap or an element of a HashSet.
         */
        public void setAddName(final String addName) {
            this.addName = addName;
        }

        public void setAddTime(final String addTime) {
            this.addTime = addTime;
        }

        /**
         * Named without the is prefix although the field is isAdvent; together with isAdvent() it
         * forms the property advent.
         */
        public void setAdvent(final boolean isAdvent) {
            this.isAdvent = isAdvent;
        }

        public void setAmount(final BigDecimal amount) {
            this.amount = amount;
        }

        public void setArchivedTime(final String archivedTime) {
            this.archivedTime = archivedTime;
        }

        public void setBadDebtAmount(final BigDecimal badDebtAmount) {
            this.badDebtAmount = badDebtAmount;
        }

        public void setBusinessChanceId(final String businessChanceId) {
            this.businessChanceId = businessChanceId;
        }

        public void setBusinessChanceName(final String businessChanceName) {
            this.businessChanceName = businessChanceName;
        }

        public void setBusinessConfigId(final String businessConfigId) {
            this.businessConfigId = businessConfigId;
        }

        public void setBusinessConfigName(final String businessConfigName) {
            this.businessConfigName = businessConfigName;
        }

        public void setConsumableAmount(final BigDecimal consumableAmount) {
            this.consumableAmount = consumableAmount;
        }

        public void setConsumableWeight(final String consumableWeight) {
            this.consumableWeight = consumableWeight;
        }

        /**
         * Sets the nested payload. Passing this object itself, or any payload whose chain leads
         * back here, creates a cycle that makes hashCode and toString recurse without end.
         */
        public void setContent(final ContentDTO content) {
            this.content = content;
        }

        public void setContractAmount(final BigDecimal contractAmount) {
            this.contractAmount = contractAmount;
        }

        /**
         * Keeps the caller's list object, so anything the caller adds to it later appears in this
         * payload's equals, hashCode and toString.
         */
        public void setContractFileVos(final List<ContractFileVosDTO> contractFileVos) {
            this.contractFileVos = contractFileVos;
        }

        public void setContractId(final String contractId) {
            this.contractId = contractId;
        }

        public void setContractName(final String contractName) {
            this.contractName = contractName;
        }

        public void setContractNo(final String contractNo) {
            this.contractNo = contractNo;
        }

        public void setContractSignTime(final Long contractSignTime) {
            this.contractSignTime = contractSignTime;
        }

        public void setContractType(final int contractType) {
            this.contractType = contractType;
        }

        public void setCustomAmount(final BigDecimal customAmount) {
            this.customAmount = customAmount;
        }

        public void setCustomName(final String customName) {
            this.customName = customName;
        }

        public void setCustomerContactId(final String customerContactId) {
            this.customerContactId = customerContactId;
        }

        public void setCustomerOrgId(final String customerOrgId) {
            this.customerOrgId = customerOrgId;
        }

        public void setCustomerOrgName(final String customerOrgName) {
            this.customerOrgName = customerOrgName;
        }

        public void setEffectiveTime(final Long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEquipmentAmount(final BigDecimal equipmentAmount) {
            this.equipmentAmount = equipmentAmount;
        }

        public void setExpireTime(final Long expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Accepts FollowInfoDTO elements created by any ContentDTO instance and stores the list as
         * given.
         */
        public void setFollowInfoVOS(final List<FollowInfoDTO> followInfoVOS) {
            this.followInfoVOS = followInfoVOS;
        }

        public void setGenerateReceivable(final boolean generateReceivable) {
            this.generateReceivable = generateReceivable;
        }

        /**
         * The parameter is Object, so any value type is accepted; what equals later does with it
         * depends on that type's own equals.
         */
        public void setIsFirstYear(final Object isFirstYear) {
            this.isFirstYear = isFirstYear;
        }

        public void setLastEditTime(final String lastEditTime) {
            this.lastEditTime = lastEditTime;
        }

        public void setOperationRate(final String operationRate) {
            this.operationRate = operationRate;
        }

        /**
         * Stored without copying. Null is allowed and, for equality, differs from an empty list.
         */
        public void setOrders(final List<OrderDTO> orders) {
            this.orders = orders;
        }

        public void setOtherAmount(final BigDecimal otherAmount) {
            this.otherAmount = otherAmount;
        }

        public void setPaddingReceiptAmount(final BigDecimal paddingReceiptAmount) {
            this.paddingReceiptAmount = paddingReceiptAmount;
        }

        public void setPartnerOrgId(final String partnerOrgId) {
            this.partnerOrgId = partnerOrgId;
        }

        public void setReceiptAmount(final BigDecimal receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setReceivableAmount(final BigDecimal receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public void setRemark(final String remark) {
            this.remark = remark;
        }

        public void setRenewType(final int renewType) {
            this.renewType = renewType;
        }

        public void setServeAmount(final BigDecimal serveAmount) {
            this.serveAmount = serveAmount;
        }

        public void setSignerUserId(final String signerUserId) {
            this.signerUserId = signerUserId;
        }

        public void setSignerUserName(final String signerUserName) {
            this.signerUserName = signerUserName;
        }

        public void setSoftwareAmount(final BigDecimal softwareAmount) {
            this.softwareAmount = softwareAmount;
        }

        public void setState(final int state) {
            this.state = state;
        }

        public void setTerminalContactId(final String terminalContactId) {
            this.terminalContactId = terminalContactId;
        }

        public void setTerminalOrgId(final String terminalOrgId) {
            this.terminalOrgId = terminalOrgId;
        }

        public void setTerminalOrgName(final String terminalOrgName) {
            this.terminalOrgName = terminalOrgName;
        }

        public void setTotalAmount(final BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUsers(final List<UsersDTOX> users) {
            this.users = users;
        }

        public void setYearServeAmount(final BigDecimal yearServeAmount) {
            this.yearServeAmount = yearServeAmount;
        }

        /**
         * Concatenates every field in declaration order through its getter, printing null as
         * "null". The four lists render through List.toString, which calls each element's
         * toString, and content recurses into the nested payload, so the output can be long.
         */
        public String toString() {
            return "ContractDetailVo.ContentDTO(contractId=" + this.getContractId() + ", contractNo=" + this.getContractNo() + ", contractName=" + this.getContractName() + ", customerContactId=" + this.getCustomerContactId() + ", customerOrgId=" + this.getCustomerOrgId() + ", customerOrgName=" + this.getCustomerOrgName() + ", partnerOrgId=" + this.getPartnerOrgId() + ", terminalContactId=" + this.getTerminalContactId() + ", businessConfigId=" + this.getBusinessConfigId() + ", businessConfigName=" + this.getBusinessConfigName() + ", contractSignTime=" + this.getContractSignTime() + ", terminalOrgId=" + this.getTerminalOrgId() + ", terminalOrgName=" + this.getTerminalOrgName() + ", contractType=" + this.getContractType() + ", state=" + this.getState() + ", signerUserId=" + this.getSignerUserId() + ", signerUserName=" + this.getSignerUserName() + ", effectiveTime=" + this.getEffectiveTime() + ", expireTime=" + this.getExpireTime() + ", remark=" + this.getRemark() + ", businessChanceId=" + this.getBusinessChanceId() + ", businessChanceName=" + this.getBusinessChanceName() + ", contractAmount=" + this.getContractAmount() + ", softwareAmount=" + this.getSoftwareAmount() + ", serveAmount=" + this.getServeAmount() + ", isFirstYear=" + this.getIsFirstYear() + ", otherAmount=" + this.getOtherAmount() + ", totalAmount=" + this.getTotalAmount() + ", renewType=" + this.getRenewType() + ", customName=" + this.getCustomName() + ", customAmount=" + this.getCustomAmount() + ", consumableAmount=" + this.getConsumableAmount() + ", equipmentAmount=" + this.getEquipmentAmount() + ", consumableWeight=" + this.getConsumableWeight() + ", operationRate=" + this.getOperationRate() + ", yearServeAmount=" + this.getYearServeAmount() + ", archivedTime=" + this.getArchivedTime() + ", addName=" + this.getAddName() + ", addTime=" + this.getAddTime() + ", lastEditTime=" + this.getLastEditTime() + ", isAdvent=" + this.isAdvent() + ", amount=" + this.getAmount() + ", orders=" + this.getOrders() + ", contractFileVos=" + this.getContractFileVos() + ", users=" + this.getUsers() + ", followInfoVOS=" + this.getFollowInfoVOS() + ", content=" + this.getContent() + ", receivableAmount=" + this.getReceivableAmount() + ", receiptAmount=" + this.getReceiptAmount() + ", paddingReceiptAmount=" + this.getPaddingReceiptAmount() + ", badDebtAmount=" + this.getBadDebtAmount() + ", generateReceivable=" + this.isGenerateReceivable() + ")";
        }

        /**
         * Getters return field values directly. The list and nested-payload getters hand out the
         * stored objects, so changes made through them alter this payload.
         */
        public String getContractId() {
            return this.contractId;
        }

        public String getContractNo() {
            return this.contractNo;
        }

        public String getContractName() {
            return this.contractName;
        }

        public String getCustomerContactId() {
            return this.customerContactId;
        }

        public String getCustomerOrgId() {
            return this.customerOrgId;
        }

        public String getCustomerOrgName() {
            return this.customerOrgName;
        }

        public String getPartnerOrgId() {
            return this.partnerOrgId;
        }

        public String getTerminalContactId() {
            return this.terminalContactId;
        }

        public String getBusinessConfigId() {
            return this.businessConfigId;
        }

        public String getBusinessConfigName() {
            return this.businessConfigName;
        }

        public Long getContractSignTime() {
            return this.contractSignTime;
        }

        public String getTerminalOrgId() {
            return this.terminalOrgId;
        }

        public String getTerminalOrgName() {
            return this.terminalOrgName;
        }

        public int getContractType() {
            return this.contractType;
        }

        public int getState() {
            return this.state;
        }

        public String getSignerUserId() {
            return this.signerUserId;
        }

        public String getSignerUserName() {
            return this.signerUserName;
        }

        public Long getEffectiveTime() {
            return this.effectiveTime;
        }

        public Long getExpireTime() {
            return this.expireTime;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getBusinessChanceId() {
            return this.businessChanceId;
        }

        public String getBusinessChanceName() {
            return this.businessChanceName;
        }

        public BigDecimal getContractAmount() {
            return this.contractAmount;
        }

        public BigDecimal getSoftwareAmount() {
            return this.softwareAmount;
        }

        public BigDecimal getServeAmount() {
            return this.serveAmount;
        }

        /**
         * Returns the stored object with its runtime type unchanged. The setter accepts anything,
         * so casting the result needs a type check first.
         */
        public Object getIsFirstYear() {
            return this.isFirstYear;
        }

        public BigDecimal getOtherAmount() {
            return this.otherAmount;
        }

        public BigDecimal getTotalAmount() {
            return this.totalAmount;
        }

        public int getRenewType() {
            return this.renewType;
        }

        public String getCustomName() {
            return this.customName;
        }

        public BigDecimal getCustomAmount() {
            return this.customAmount;
        }

        public BigDecimal getConsumableAmount() {
            return this.consumableAmount;
        }

        public BigDecimal getEquipmentAmount() {
            return this.equipmentAmount;
        }

        public String getConsumableWeight() {
            return this.consumableWeight;
        }

        public String getOperationRate() {
            return this.operationRate;
        }

        public BigDecimal getYearServeAmount() {
            return this.yearServeAmount;
        }

        public String getArchivedTime() {
            return this.archivedTime;
        }

        public String getAddName() {
            return this.addName;
        }

        public String getAddTime() {
            return this.addTime;
        }

        public String getLastEditTime() {
            return this.lastEditTime;
        }

        /**
         * Boolean getter for the isAdvent field; equals, hashCode and toString all read the flag
         * through it.
         */
        public boolean isAdvent() {
            return this.isAdvent;
        }

        public BigDecimal getAmount() {
            return this.amount;
        }

        /**
         * Returns the live list, not a copy; adding or removing orders through it changes this
         * payload's hash.
         */
        public List<OrderDTO> getOrders() {
            return this.orders;
        }

        public List<ContractFileVosDTO> getContractFileVos() {
            return this.contractFileVos;
        }

        public List<UsersDTOX> getUsers() {
            return this.users;
        }

        public List<FollowInfoDTO> getFollowInfoVOS() {
            return this.followInfoVOS;
        }

        /**
         * Returns the nested payload or null; callers that walk the chain must stop at null.
         */
        public ContentDTO getContent() {
            return this.content;
        }

        public BigDecimal getReceivableAmount() {
            return this.receivableAmount;
        }

        public BigDecimal getReceiptAmount() {
            return this.receiptAmount;
        }

        public BigDecimal getPaddingReceiptAmount() {
            return this.paddingReceiptAmount;
        }

        public BigDecimal getBadDebtAmount() {
            return this.badDebtAmount;
        }

        public boolean isGenerateReceivable() {
            return this.generateReceivable;
        }

        /**
         * Order record inside a contract payload: identifiers, customer fields, int quantities and
         * codes, two flags, a primitive long creation time, a BigDecimal sale amount, and
         * Object-typed fields whose runtime type decides their equality. Like its parent it is
         * mutable, compares all 21 declared fields and hashes them with the same 59-based fold.
         */
        public static class OrderDTO implements Serializable {
            private int id;
            private String orderId;
            private String orderNo;
            private String customerOrgId;
            private String customerOrgName;
            private Object customerOrgType;
            private Object salemanName;
            private int sellType;
            private boolean urgent;
            /**
             * Primitive long, so an unset creation time reads 0 and cannot be told apart from an
             * explicit 0. equals compares it with !=, and hashCode folds it down to 32 bits.
             */
            private long createdAt;
            private int status;
            private Object processStatus;
            private boolean whReject;
            private BigDecimal sellAmount;
            /**
             * sellQtyDecimal, sellQty, stockoutQty and unOutQty are plain ints; nothing here ties
             * them to one another or checks their range.
             */
            private int sellQtyDecimal;
            private int sellQty;
            private int stockoutQty;
            private int unOutQty;
            private Object sellCategory;
            private Object itemInfos;
            private String warehouseName;

            /**
             * Accepts any OrderDTO. equals calls it on the other object so the relation stays
             * symmetric with subclasses.
             */
            protected boolean canEqual(final Object other) {
                return other instanceof OrderDTO;
            }

            /**
             * Checks identity, type and canEqual, then the ten primitive fields, then the eleven
             * object fields with the null-safe test, returning false at the first mismatch.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof OrderDTO)) return false;
                final OrderDTO other = (OrderDTO) o;
                if (!other.canEqual(this)) return false;
                if (this.getId() != other.getId()) return false;
                if (this.getSellType() != other.getSellType()) return false;
                if (this.isUrgent() != other.isUrgent()) return false;
                // Direct long comparison; no boxing is involved because createdAt is primitive.
                if (this.getCreatedAt() != other.getCreatedAt()) return false;
                if (this.getStatus() != other.getStatus()) return false;
                if (this.isWhReject() != other.isWhReject()) return false;
                if (this.getSellQtyDecimal() != other.getSellQtyDecimal()) return false;
                if (this.getSellQty() != other.getSellQty()) return false;
                if (this.getStockoutQty() != other.getStockoutQty()) return false;
                if (this.getUnOutQty() != other.getUnOutQty()) return false;
                final Object this$orderId = this.getOrderId();
                final Object other$orderId = other.getOrderId();
                if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId))
                    return false;
                final Object this$orderNo = this.getOrderNo();
                final Object other$orderNo = other.getOrderNo();
                if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo))
                    return false;
                final Object this$customerOrgId = this.getCustomerOrgId();
                final Object other$customerOrgId = other.getCustomerOrgId();
                if (this$customerOrgId == null ? other$customerOrgId != null : !this$customerOrgId.equals(other$customerOrgId))
                    return false;
                final Object this$customerOrgName = this.getCustomerOrgName();
                final Object other$customerOrgName = other.getCustomerOrgName();
                if (this$customerOrgName == null ? other$customerOrgName != null : !this$customerOrgName.equals(other$customerOrgName))
                    return false;
                // customerOrgType, salemanName, processStatus, sellCategory and itemInfos are
                // declared Object, so their equality rests on the runtime types stored. For
                // example, a List stored as itemInfos equals another List with the same elements
                // in order, but not an array holding those elements.
                final Object this$customerOrgType = this.getCustomerOrgType();
                final Object other$customerOrgType = other.getCustomerOrgType();
                if (this$customerOrgType == null ? other$customerOrgType != null : !this$customerOrgType.equals(other$customerOrgType))
                    return false;
                final Object this$salemanName = this.getSalemanName();
                final Object other$salemanName = other.getSalemanName();
                if (this$salemanName == null ? other$salemanName != null : !this$salemanName.equals(other$salemanName))
                    return false;
                final Object this$processStatus = this.getProcessStatus();
                final Object other$processStatus = other.getProcessStatus();
                if (this$processStatus == null ? other$processStatus != null : !this$processStatus.equals(other$processStatus))
                    return false;
                // Scale-sensitive BigDecimal comparison, as in ContentDTO, so 10.5 and 10.50
                // differ.
                final Object this$sellAmount = this.getSellAmount();
                final Object other$sellAmount = other.getSellAmount();
                if (this$sellAmount == null ? other$sellAmount != null : !this$sellAmount.equals(other$sellAmount))
                    return false;
                final Object this$sellCategory = this.getSellCategory();
                final Object other$sellCategory = other.getSellCategory();
                if (this$sellCategory == null ? other$sellCategory != null : !this$sellCategory.equals(other$sellCategory))
                    return false;
                final Object this$itemInfos = this.getItemInfos();
                final Object other$itemInfos = other.getItemInfos();
                if (this$itemInfos == null ? other$itemInfos != null : !this$itemInfos.equals(other$itemInfos))
                    return false;
                final Object this$warehouseName = this.getWarehouseName();
                final Object other$warehouseName = other.getWarehouseName();
                if (this$warehouseName == null ? other$warehouseName != null : !this$warehouseName.equals(other$warehouseName))
                    return false;
                return true;
            }

            /**
             * Follows the field order of equals: start at 1, then multiply by 59 and add each
             * contribution. ints add themselves, booleans add 79 or 97, and null objects add 43.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // With id 7 and sellType 2 the first two steps give 1 * 59 + 7 = 66 and 66 * 59 +
                // 2 = 3896.
                result = result * PRIME + this.getId();
                result = result * PRIME + this.getSellType();
                result = result * PRIME + (this.isUrgent() ? 79 : 97);
                // A long cannot be added directly, so its two halves are combined. >>> binds
                // tighter than ^, giving (createdAt >>> 32) ^ createdAt, and the cast keeps the
                // low 32 bits. For 0x100000002 the shift gives 1, the XOR gives 0x100000003 and
                // the cast gives 3; a small value such as 5 contributes just 5.
                final long $createdAt = this.getCreatedAt();
                result = result * PRIME + (int) ($createdAt >>> 32 ^ $createdAt);
                result = result * PRIME + this.getStatus();
                result = result * PRIME + (this.isWhReject() ? 79 : 97);
                result = result * PRIME + this.getSellQtyDecimal();
                result = result * PRIME + this.getSellQty();
                result = result * PRIME + this.getStockoutQty();
                result = result * PRIME + this.getUnOutQty();
                final Object $orderId = this.getOrderId();
                result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
                final Object $orderNo = this.getOrderNo();
                result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
                final Object $customerOrgId = this.getCustomerOrgId();
                result = result * PRIME + ($customerOrgId == null ? 43 : $customerOrgId.hashCode());
                final Object $customerOrgName = this.getCustomerOrgName();
                result = result * PRIME + ($customerOrgName == null ? 43 : $customerOrgName.hashCode());
                final Object $customerOrgType = this.getCustomerOrgType();
                result = result * PRIME + ($customerOrgType == null ? 43 : $customerOrgType.hashCode());
                final Object $salemanName = this.getSalemanName();
                result = result * PRIME + ($salemanName == null ? 43 : $salemanName.hashCode());
                final Object $processStatus = this.getProcessStatus();
                result = result * PRIME + ($processStatus == null ? 43 : $processStatus.hashCode());
                final Object $sellAmount = this.getSellAmount();
                result = result * PRIME + ($sellAmount == null ? 43 : $sellAmount.hashCode());
                final Object $sellCategory = this.getSellCategory();
                result = result * PRIME + ($sellCategory == null ? 43 : $sellCategory.hashCode());
                final Object $itemInfos = this.getItemInfos();
                result = result * PRIME + ($itemInfos == null ? 43 : $itemInfos.hashCode());
                final Object $warehouseName = this.getWarehouseName();
                result = result * PRIME + ($warehouseName == null ? 43 : $warehouseName.hashCode());
                return result;
            }

            /**
             * Setters assign without checks. The int and long setters cannot express "unset", so 0
             * stands for both an unset value and a real zero.
             */
            public void setCreatedAt(final long createdAt) {
                this.createdAt = createdAt;
            }

            public void setCustomerOrgId(final String customerOrgId) {
                this.customerOrgId = customerOrgId;
            }

            public void setCustomerOrgName(final String customerOrgName) {
                this.customerOrgName = customerOrgName;
            }

            public void setCustomerOrgType(final Object customerOrgType) {
                this.customerOrgType = customerOrgType;
            }

            public void setId(final int id) {
                this.id = id;
            }

            public void setItemInfos(final Object itemInfos) {
                this.itemInfos = itemInfos;
            }

            public void setOrderId(final String orderId) {
                this.orderId = orderId;
            }

            public void setOrderNo(final String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProcessStatus(final Object processStatus) {
                this.processStatus = processStatus;
            }

            public void setSalemanName(final Object salemanName) {
                this.salemanName = salemanName;
            }

            public void setSellAmount(final BigDecimal sellAmount) {
                this.sellAmount = sellAmount;
            }

            public void setSellCategory(final Object sellCategory) {
                this.sellCategory = sellCategory;
            }

            public void setSellQty(final int sellQty) {
                this.sellQty = sellQty;
            }

            public void setSellQtyDecimal(final int sellQtyDecimal) {
                this.sellQtyDecimal = sellQtyDecimal;
            }

            public void setSellType(final int sellType) {
                this.sellType = sellType;
            }

            public void setStatus(final int status) {
                this.status = status;
            }

            public void setStockoutQty(final int stockoutQty) {
                this.stockoutQty = stockoutQty;
            }

            public void setUnOutQty(final int unOutQty) {
                this.unOutQty = unOutQty;
            }

            public void setUrgent(final boolean urgent) {
                this.urgent = urgent;
            }

            public void setWarehouseName(final String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public void setWhReject(final boolean whReject) {
                this.whReject = whReject;
            }

            /**
             * Lists all fields in declaration order. Object fields print through their runtime
             * toString, so an array stored in itemInfos prints as a type-and-hash string rather
             * than its elements.
             */
            public String toString() {
                return "ContractDetailVo.ContentDTO.OrderDTO(id=" + this.getId() + ", orderId=" + this.getOrderId() + ", orderNo=" + this.getOrderNo() + ", customerOrgId=" + this.getCustomerOrgId() + ", customerOrgName=" + this.getCustomerOrgName() + ", customerOrgType=" + this.getCustomerOrgType() + ", salemanName=" + this.getSalemanName() + ", sellType=" + this.getSellType() + ", urgent=" + this.isUrgent() + ", createdAt=" + this.getCreatedAt() + ", status=" + this.getStatus() + ", processStatus=" + this.getProcessStatus() + ", whReject=" + this.isWhReject() + ", sellAmount=" + this.getSellAmount() + ", sellQtyDecimal=" + this.getSellQtyDecimal() + ", sellQty=" + this.getSellQty() + ", stockoutQty=" + this.getStockoutQty() + ", unOutQty=" + this.getUnOutQty() + ", sellCategory=" + this.getSellCategory() + ", itemInfos=" + this.getItemInfos() + ", warehouseName=" + this.getWarehouseName() + ")";
            }

            public int getId() {
                return this.id;
            }

            public String getOrderId() {
                return this.orderId;
            }

            public String getOrderNo() {
                return this.orderNo;
            }

            public String getCustomerOrgId() {
                return this.customerOrgId;
            }

            public String getCustomerOrgName() {
                return this.customerOrgName;
            }

            public Object getCustomerOrgType() {
                return this.customerOrgType;
            }

            public Object getSalemanName() {
                return this.salemanName;
            }

            public int getSellType() {
                return this.sellType;
            }

            public boolean isUrgent() {
                return this.urgent;
            }

            /**
             * Returns the primitive time value, which is 0 when it was never set.
             */
            public long getCreatedAt() {
                return this.createdAt;
            }

            public int getStatus() {
                return this.status;
            }

            public Object getProcessStatus() {
                return this.processStatus;
            }

            public boolean isWhReject() {
                return this.whReject;
            }

            public BigDecimal getSellAmount() {
                return this.sellAmount;
            }

            public int getSellQtyDecimal() {
                return this.sellQtyDecimal;
            }

            public int getSellQty() {
                return this.sellQty;
            }

            public int getStockoutQty() {
                return this.stockoutQty;
            }

            public int getUnOutQty() {
                return this.unOutQty;
            }

            public Object getSellCategory() {
                return this.sellCategory;
            }

            public Object getItemInfos() {
                return this.itemInfos;
            }

            public String getWarehouseName() {
                return this.warehouseName;
            }
        }

        /**
         * File entry attached to a contract: identifiers, file name, location string, uploader
         * name and time, and size, all held as Strings. Equality and hashing compare all seven
         * fields exactly as text.
         */
        public static class ContractFileVosDTO implements Serializable {
            private String contractFileId;
            private String contractId;
            private String fileName;
            private String fileUrl;
            private String addName;
            private String addTime;
            /**
             * The size is text, so "1024" and "1024.0" are different values, and arithmetic on it
             * needs parsing first.
             */
            private String fileSize;

            protected boolean canEqual(final Object other) {
                return other instanceof ContractFileVosDTO;
            }

            /**
             * Seven null-safe String comparisons follow the identity, type and canEqual checks;
             * the first unequal field returns false.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof ContractFileVosDTO)) return false;
                final ContractFileVosDTO other = (ContractFileVosDTO) o;
                if (!other.canEqual(this)) return false;
                final Object this$contractFileId = this.getContractFileId();
                final Object other$contractFileId = other.getContractFileId();
                if (this$contractFileId == null ? other$contractFileId != null : !this$contractFileId.equals(other$contractFileId))
                    return false;
                final Object this$contractId = this.getContractId();
                final Object other$contractId = other.getContractId();
                if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
                    return false;
                final Object this$fileName = this.getFileName();
                final Object other$fileName = other.getFileName();
                if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName))
                    return false;
                final Object this$fileUrl = this.getFileUrl();
                final Object other$fileUrl = other.getFileUrl();
                if (this$fileUrl == null ? other$fileUrl != null : !this$fileUrl.equals(other$fileUrl)) return false;
                final Object this$addName = this.getAddName();
                final Object other$addName = other.getAddName();
                if (this$addName == null ? other$addName != null : !this$addName.equals(other$addName)) return false;
                final Object this$addTime = this.getAddTime();
                final Object other$addTime = other.getAddTime();
                if (this$addTime == null ? other$addTime != null : !this$addTime.equals(other$addTime)) return false;
                final Object this$fileSize = this.getFileSize();
                final Object other$fileSize = other.getFileSize();
                if (this$fileSize == null ? other$fileSize != null : !this$fileSize.equals(other$fileSize))
                    return false;
                return true;
            }

            /**
             * Folds the seven Strings in declaration order. With every field null the running
             * value goes 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061, then 6061 * 59 + 43 =
             * 357642, and keeps growing until int overflow wraps it.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $contractFileId = this.getContractFileId();
                result = result * PRIME + ($contractFileId == null ? 43 : $contractFileId.hashCode());
                final Object $contractId = this.getContractId();
                result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
                final Object $fileName = this.getFileName();
                result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
                final Object $fileUrl = this.getFileUrl();
                result = result * PRIME + ($fileUrl == null ? 43 : $fileUrl.hashCode());
                final Object $addName = this.getAddName();
                result = result * PRIME + ($addName == null ? 43 : $addName.hashCode());
                final Object $addTime = this.getAddTime();
                result = result * PRIME + ($addTime == null ? 43 : $addTime.hashCode());
                final Object $fileSize = this.getFileSize();
                result = result * PRIME + ($fileSize == null ? 43 : $fileSize.hashCode());
                return result;
            }

            /**
             * Setters assign the String as given; an empty string is stored as-is and, for
             * equality, differs from null.
             */
            public void setAddName(final String addName) {
                this.addName = addName;
            }

            public void setAddTime(final String addTime) {
                this.addTime = addTime;
            }

            public void setContractFileId(final String contractFileId) {
                this.contractFileId = contractFileId;
            }

            public void setContractId(final String contractId) {
                this.contractId = contractId;
            }

            public void setFileName(final String fileName) {
                this.fileName = fileName;
            }

            public void setFileSize(final String fileSize) {
                this.fileSize = fileSize;
            }

            public void setFileUrl(final String fileUrl) {
                this.fileUrl = fileUrl;
            }

            /**
             * Prints all seven fields in declaration order, fileUrl included verbatim.
             */
            public String toString() {
                return "ContractDetailVo.ContentDTO.ContractFileVosDTO(contractFileId=" + this.getContractFileId() + ", contractId=" + this.getContractId() + ", fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", addName=" + this.getAddName() + ", addTime=" + this.getAddTime() + ", fileSize=" + this.getFileSize() + ")";
            }

            public String getContractFileId() {
                return this.contractFileId;
            }

            public String getContractId() {
                return this.contractId;
            }

            public String getFileName() {
                return this.fileName;
            }

            public String getFileUrl() {
                return this.fileUrl;
            }

            public String getAddName() {
                return this.addName;
            }

            public String getAddTime() {
                return this.addTime;
            }

            public String getFileSize() {
                return this.fileSize;
            }
        }

        /**
         * Person linked to a contract: user and department identifiers and names, two role flags,
         * a department type code and an Object-typed contractId. It compares and hashes all 11 of
         * its fields. The UsersDTO nested inside it has the same fields but is a separate,
         * unrelated type.
         */
        public static class UsersDTOX implements Serializable {
            private String userId;
            private String realName;
            private String mobile;
            private Object imageUrl;
            private String deptId;
            private String deptName;
            private boolean director;
            private boolean member;
            private String memberCreateTime;
            private int deptType;
            /**
             * Object-typed, unlike the String contractId in ContentDTO and ContractFileVosDTO, so
             * a Long id and a String with the same digits compare unequal here.
             */
            private Object contractId;

            protected boolean canEqual(final Object other) {
                return other instanceof UsersDTOX;
            }

            /**
             * The flags and deptType are compared first, then the eight object fields null-safely;
             * two entries are equal only if all 11 fields match.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof UsersDTOX)) return false;
                final UsersDTOX other = (UsersDTOX) o;
                if (!other.canEqual(this)) return false;
                if (this.isDirector() != other.isDirector()) return false;
                if (this.isMember() != other.isMember()) return false;
                if (this.getDeptType() != other.getDeptType()) return false;
                final Object this$userId = this.getUserId();
                final Object other$userId = other.getUserId();
                if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
                final Object this$realName = this.getRealName();
                final Object other$realName = other.getRealName();
                if (this$realName == null ? other$realName != null : !this$realName.equals(other$realName))
                    return false;
                final Object this$mobile = this.getMobile();
                final Object other$mobile = other.getMobile();
                // Phone numbers are compared as exact text, so a difference in spacing or prefix
                // makes two entries unequal.
                if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
                final Object this$imageUrl = this.getImageUrl();
                final Object other$imageUrl = other.getImageUrl();
                if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                    return false;
                final Object this$deptId = this.getDeptId();
                final Object other$deptId = other.getDeptId();
                if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
                final Object this$deptName = this.getDeptName();
                final Object other$deptName = other.getDeptName();
                if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName))
                    return false;
                final Object this$memberCreateTime = this.getMemberCreateTime();
                final Object other$memberCreateTime = other.getMemberCreateTime();
                if (this$memberCreateTime == null ? other$memberCreateTime != null : !this$memberCreateTime.equals(other$memberCreateTime))
                    return false;
                final Object this$contractId = this.getContractId();
                final Object other$contractId = other.getContractId();
                if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
                    return false;
                return true;
            }

            /**
             * With director true, member false and deptType 2 the first steps give 1 * 59 + 79 =
             * 138, 138 * 59 + 97 = 8239 and 8239 * 59 + 2 = 486103. The eight object fields
             * follow, each adding 43 when null.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + (this.isDirector() ? 79 : 97);
                result = result * PRIME + (this.isMember() ? 79 : 97);
                result = result * PRIME + this.getDeptType();
                final Object $userId = this.getUserId();
                result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
                final Object $realName = this.getRealName();
                result = result * PRIME + ($realName == null ? 43 : $realName.hashCode());
                final Object $mobile = this.getMobile();
                result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
                final Object $imageUrl = this.getImageUrl();
                result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
                final Object $deptId = this.getDeptId();
                result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
                final Object $deptName = this.getDeptName();
                result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
                final Object $memberCreateTime = this.getMemberCreateTime();
                result = result * PRIME + ($memberCreateTime == null ? 43 : $memberCreateTime.hashCode());
                final Object $contractId = this.getContractId();
                result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
                return result;
            }

            public void setContractId(final Object contractId) {
                this.contractId = contractId;
            }

            public void setDeptId(final String deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(final String deptName) {
                this.deptName = deptName;
            }

            public void setDeptType(final int deptType) {
                this.deptType = deptType;
            }

            public void setDirector(final boolean director) {
                this.director = director;
            }

            public void setImageUrl(final Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMember(final boolean member) {
                this.member = member;
            }

            public void setMemberCreateTime(final String memberCreateTime) {
                this.memberCreateTime = memberCreateTime;
            }

            public void setMobile(final String mobile) {
                this.mobile = mobile;
            }

            public void setRealName(final String realName) {
                this.realName = realName;
            }

            public void setUserId(final String userId) {
                this.userId = userId;
            }

            /**
             * Prints every field in full, mobile and realName included, so any log line built from
             * an instance carries them.
             */
            public String toString() {
                return "ContractDetailVo.ContentDTO.UsersDTOX(userId=" + this.getUserId() + ", realName=" + this.getRealName() + ", mobile=" + this.getMobile() + ", imageUrl=" + this.getImageUrl() + ", deptId=" + this.getDeptId() + ", deptName=" + this.getDeptName() + ", director=" + this.isDirector() + ", member=" + this.isMember() + ", memberCreateTime=" + this.getMemberCreateTime() + ", deptType=" + this.getDeptType() + ", contractId=" + this.getContractId() + ")";
            }

            public String getUserId() {
                return this.userId;
            }

            public String getRealName() {
                return this.realName;
            }

            public String getMobile() {
                return this.mobile;
            }

            public Object getImageUrl() {
                return this.imageUrl;
            }

            public String getDeptId() {
                return this.deptId;
            }

            public String getDeptName() {
                return this.deptName;
            }

            public boolean isDirector() {
                return this.director;
            }

            public boolean isMember() {
                return this.member;
            }

            public String getMemberCreateTime() {
                return this.memberCreateTime;
            }

            public int getDeptType() {
                return this.deptType;
            }

            public Object getContractId() {
                return this.contractId;
            }

            /**
             * Has the same eleven fields and the same equals, hashCode and toString logic as
             * UsersDTOX, but is a separate static class nested inside it, not a subclass. Each
             * equals starts with an instanceof test for its own type, so a UsersDTO never equals a
             * UsersDTOX with identical values, and ContentDTO.users holds only UsersDTOX.
             */
            public static class UsersDTO implements Serializable {
                private String userId;
                private String realName;
                private String mobile;
                private Object imageUrl;
                private String deptId;
                private String deptName;
                private boolean director;
                private boolean member;
                private String memberCreateTime;
                private int deptType;
                private Object contractId;

                protected boolean canEqual(final Object other) {
                    return other instanceof UsersDTO;
                }

                /**
                 * Checks identity, type and canEqual, then the three primitive fields, then the
                 * eight object fields null-safely.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof UsersDTO)) return false;
                    final UsersDTO other = (UsersDTO) o;
                    if (!other.canEqual(this)) return false;
                    if (this.isDirector() != other.isDirector()) return false;
                    if (this.isMember() != other.isMember()) return false;
                    if (this.getDeptType() != other.getDeptType()) return false;
                    final Object this$userId = this.getUserId();
                    final Object other$userId = other.getUserId();
                    if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
                    final Object this$realName = this.getRealName();
                    final Object other$realName = other.getRealName();
                    if (this$realName == null ? other$realName != null : !this$realName.equals(other$realName))
                        return false;
                    final Object this$mobile = this.getMobile();
                    final Object other$mobile = other.getMobile();
                    if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
                    final Object this$imageUrl = this.getImageUrl();
                    final Object other$imageUrl = other.getImageUrl();
                    if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                        return false;
                    final Object this$deptId = this.getDeptId();
                    final Object other$deptId = other.getDeptId();
                    if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
                    final Object this$deptName = this.getDeptName();
                    final Object other$deptName = other.getDeptName();
                    if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName))
                        return false;
                    final Object this$memberCreateTime = this.getMemberCreateTime();
                    final Object other$memberCreateTime = other.getMemberCreateTime();
                    if (this$memberCreateTime == null ? other$memberCreateTime != null : !this$memberCreateTime.equals(other$memberCreateTime))
                        return false;
                    final Object this$contractId = this.getContractId();
                    final Object other$contractId = other.getContractId();
                    if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
                        return false;
                    return true;
                }

                /**
                 * Uses the same 59-based fold in the same field order as UsersDTOX. A UsersDTO and
                 * a UsersDTOX with equal values therefore get the same hash even though equals
                 * between them is false; hash collections still keep them apart because equals
                 * decides.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    result = result * PRIME + (this.isDirector() ? 79 : 97);
                    result = result * PRIME + (this.isMember() ? 79 : 97);
                    result = result * PRIME + this.getDeptType();
                    final Object $userId = this.getUserId();
                    result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
                    final Object $realName = this.getRealName();
                    result = result * PRIME + ($realName == null ? 43 : $realName.hashCode());
                    final Object $mobile = this.getMobile();
                    result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
                    final Object $imageUrl = this.getImageUrl();
                    result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
                    final Object $deptId = this.getDeptId();
                    result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
                    final Object $deptName = this.getDeptName();
                    result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
                    final Object $memberCreateTime = this.getMemberCreateTime();
                    result = result * PRIME + ($memberCreateTime == null ? 43 : $memberCreateTime.hashCode());
                    final Object $contractId = this.getContractId();
                    result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
                    return result;
                }

                public void setContractId(final Object contractId) {
                    this.contractId = contractId;
                }

                public void setDeptId(final String deptId) {
                    this.deptId = deptId;
                }

                public void setDeptName(final String deptName) {
                    this.deptName = deptName;
                }

                public void setDeptType(final int deptType) {
                    this.deptType = deptType;
                }

                public void setDirector(final boolean director) {
                    this.director = director;
                }

                public void setImageUrl(final Object imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setMember(final boolean member) {
                    this.member = member;
                }

                public void setMemberCreateTime(final String memberCreateTime) {
                    this.memberCreateTime = memberCreateTime;
                }

                public void setMobile(final String mobile) {
                    this.mobile = mobile;
                }

                public void setRealName(final String realName) {
                    this.realName = realName;
                }

                public void setUserId(final String userId) {
                    this.userId = userId;
                }

                /**
                 * The label names the full nesting path,
                 * ContractDetailVo.ContentDTO.UsersDTOX.UsersDTO, which is the only textual
                 * difference from the output of UsersDTOX.
                 */
                public String toString() {
                    return "ContractDetailVo.ContentDTO.UsersDTOX.UsersDTO(userId=" + this.getUserId() + ", realName=" + this.getRealName() + ", mobile=" + this.getMobile() + ", imageUrl=" + this.getImageUrl() + ", deptId=" + this.getDeptId() + ", deptName=" + this.getDeptName() + ", director=" + this.isDirector() + ", member=" + this.isMember() + ", memberCreateTime=" + this.getMemberCreateTime() + ", deptType=" + this.getDeptType() + ", contractId=" + this.getContractId() + ")";
                }

                public String getUserId() {
                    return this.userId;
                }

                public String getRealName() {
                    return this.realName;
                }

                public String getMobile() {
                    return this.mobile;
                }

                public Object getImageUrl() {
                    return this.imageUrl;
                }

                public String getDeptId() {
                    return this.deptId;
                }

                public String getDeptName() {
                    return this.deptName;
                }

                public boolean isDirector() {
                    return this.director;
                }

                public boolean isMember() {
                    return this.member;
                }

                public String getMemberCreateTime() {
                    return this.memberCreateTime;
                }

                public int getDeptType() {
                    return this.deptType;
                }

                public Object getContractId() {
                    return this.contractId;
                }
            }
        }

        @Data
        public class FollowInfoDTO implements Serializable {
            private String signLocation;
            private String typeName;
            private String followId;
            /**
             * This String named content shadows the outer ContentDTO's content field inside the
             * class, and the generated getContent() returns this String, not a ContentDTO.
             */
            private String content;
            /**
             * type and businessType are primitive ints, so an unset value reads 0. typeName beside
             * them is separate text, and nothing here keeps it in step with type.
             */
            private int type;
            private int businessType;
            /**
             * The generated setter stores the list as given, and the generated equals compares it
             * with List.equals, so element order matters.
             */
            private List<String> imageUrls;
            private String signId;
            private String addName;
            /**
             * Like the addName and addTime fields elsewhere in the payload, these are Strings that
             * the generated equals compares exactly.
             */
            private String addTime;
        }
    }
}
