package org.lantalix.bridge.pojo.account;

import java.io.Serializable;

/**
 * One way a receipt was settled.
 */
public class SettlementMethod implements Serializable {
}
