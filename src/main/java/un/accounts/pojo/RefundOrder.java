/*
 * Refund order: extends Order with a RefundStatus and two independent MCS flags, one for sending
 * and one for settling. Each flag is a primitive boolean that defaults to false.
 */
package un.accounts.pojo;

import java.io.Serializable;

public class RefundOrder extends Order implements Serializable {

	private RefundStatus status;
	private boolean sendToMCS;
	private boolean settleByMCS;

	public boolean isSendToMCS() {
		return sendToMCS;
	}

	public void setSendToMCS(boolean sendToMCS) {
		this.sendToMCS = sendToMCS;
	}

	public boolean isSettleByMCS() {
		return settleByMCS;
	}

	public void setSettleByMCS(boolean settleByMCS) {
		this.settleByMCS = settleByMCS;
	}

	public RefundStatus getStatus() {
		return status;
	}

	public void setStatus(RefundStatus status) {
		this.status = status;
	}

}
