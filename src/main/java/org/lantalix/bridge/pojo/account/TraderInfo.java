package org.lantalix.bridge.pojo.account;

import java.io.Serializable;

/**
 * The trader a receipt is made out to.
 */
public class TraderInfo implements Serializable {
}
