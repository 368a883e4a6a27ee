/*
 * Prepares a payment order at document initialisation. It stamps the working date, then loads the
 * user's owners, companies, agents, offices and declarant through a middle event. It then sets
 * defaults and field access according to the started operation. FCY is disabled even for View,
 * Print and a null operation, because that step comes before the early return. The MOP entry areas
 * end up enabled only for Pay and Process prepayment.
 */
package un.accounts.paymentorder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.PropertyLoader;

/**
 * Initializes the payment order document and composes the user lists.
 */
public class R_Init_Document extends Rule {
    
    public void apply(KernelEvent e) {
        D_PaymentOrder doc = (D_PaymentOrder)e.getSource();
        
        doc.ds("FCY").setEnabled(false);
        
        String operationName;
        AbstractOperation startedOperation = doc.getStartedOperation();
        
        operationName = (startedOperation != null) ? startedOperation.getName() : null;
        
        // nothing to initialize for read-only operations
        if (operationName == null || "View".equals(operationName) || "Print".equals(operationName)) {
            return;
        }
        
        //
        // init the wde using the gdt
        //
        if (PropertyLoader.isSOWeb()) {
            // Under the web setting, the clock of the running process gives WDE; otherwise the
            // server time is used.
            doc.de("WDE").tryToSetContent(new Date());
        } else {
            doc.de("WDE").tryToSetContent(AWTimeUtil.getServerTime());
        }

        // make the current value the original one
        doc.de("WDE").changeOriginalContent();

        // Get user information using central activity
        TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.SR_GET_USR_PROPERTIES, new DataSet());
        // Every user property below is read from EVENT_RESULT_DATASET; if the event or its result
        // is missing, the user fields keep their values.
        if (te != null && te.getResult() != null) {
            DataSet ds = te.getResult().ds("EVENT_RESULT_DATASET");
            if (ds != null) {
                String owners = ds.de("USR_OWNER").getContentString();
                if (owners != null) {
                    // Example: "B,A" gives ["", "A", "B"] and "" gives [""]; a null value leaves
                    // USR_OWNER unchanged.
                    String[] owner = "".equals(owners) ? null : owners.split(",");
                    List<String> usr_owners = owner == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(owner));
                    usr_owners.add("");
                    Collections.sort(usr_owners);
                    doc.de("USR_OWNER").tryToSetContent(usr_owners.toArray(new String[usr_owners.size()]));
                    // make the current value the original one
                    doc.de("USR_OWNER").changeOriginalContent();
                }

                // Companies and agents are merged into one list without removing duplicates.
                // Example: companies "C2,C1" and agents "A1" give ["", "A1", "C1", "C2"]. When
                // both are empty, USR_COMPANY is left unchanged, whereas owners still get [""].
                String[] company = null;
                Collection agentList = null;
                String companies = ds.de("USR_COMPANY").getContentString();
                String agents = ds.de("USR_AGENT").getContentString();
                if (companies != null && !"".equals(companies)) {
                    company = companies.split(",");
                }
                if (agents != null && !"".equals(agents)) {
                    agentList = Arrays.asList(agents.split(","));
                }

                List<String> propertyList = new ArrayList<String>();
                if (company != null) {
                    propertyList = new ArrayList<String>(Arrays.asList(company));
                }
                if (agentList != null) {
                    propertyList.addAll(agentList);
                }
                if (!propertyList.isEmpty()) {
                    propertyList.add("");
                    Collections.sort(propertyList);
                    doc.de("USR_COMPANY").tryToSetContent(propertyList.toArray(new String[propertyList.size()]));
                    // make the current value the original one
                    doc.de("USR_COMPANY").changeOriginalContent();
                }

                // Both fields become trimmed strings, or "" when the property is empty.
                doc.de("USR_CUOS").tryToSetContent(ds.de("USR_CUOS").getString("").trim());
                doc.de("USR_DECLARANT").tryToSetContent(ds.de("USR_DECLARANT").getString("").trim());
            }
        }
      
        boolean isMopEnable = false;
        if ("New".equals(operationName)) {
            // New resets only the MOP and OTH counts and amounts to 0 and makes them original; SAD
            // is not reset here, and IDE becomes read-only.
            doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
            doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
            doc.ds("IDE").changeOriginalContent();
            doc.ds("AMT").de("MOP").setDouble(0);
            doc.ds("AMT").de("OTH").setDouble(0);
            doc.ds("AMT").changeOriginalContent();
            doc.ds("IDE").setEnabled(false);
            // clear the prepaid flags of SAD and OTH
            doc.ds("PREPAID").ds("FLG").de("SAD").tryToSetContent(Boolean.valueOf(false));
            doc.ds("PREPAID").ds("FLG").de("OTH").tryToSetContent(Boolean.valueOf(false));
            // default prepaid amounts are 0
            doc.ds("PREPAID").ds("AMT").de("SAD").tryToSetContent(BigDecimal.ZERO);
            doc.ds("PREPAID").ds("AMT").de("OTH").tryToSetContent(BigDecimal.ZERO);
            doc.ds("PREPAID").ds("AMT").de("TOT").tryToSetContent(BigDecimal.ZERO);
            // PREPAID/TMP takes PIN's current text as its original content; Modify does the same
            // below.
            doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(doc.ds("PREPAID").de("PIN").getString(""));
        } else if ("Process prepayment".equals(operationName)) {
            // The whole document is disabled first, then the office code and name are re-enabled;
            // in the reverse order the document-wide disable would override the two fields.
            doc.setEnabled(false);
            doc.ds("IDE").de("COD").setEnabled(true);
            doc.ds("IDE").de("NAM").setEnabled(true);
            isMopEnable = true;
        } else if ("Pay".equals(operationName)) {
            doc.setEnabled(false);
            doc.ds("IDE").de("COD").setEnabled(true);
            doc.ds("IDE").de("NAM").setEnabled(true);
            isMopEnable = true;
        } else if ("Modify".equals(operationName)) {
            doc.ds("IDE").setEnabled(false);
            doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(doc.ds("PREPAID").de("PIN").getString(""));
        } else {
            // Any other named operation, such as Discard, leaves the whole document disabled.
            doc.setEnabled(false);          
        }
        
        // Applied after the branches, so for Pay and Process prepayment it overrides the
        // document-wide disable for the MOP areas; for all other operations, including New and
        // Modify, it disables them.
        doc.ds("TMP").ds("MOP").setEnabled(isMopEnable);
        doc.ds("MOP").setEnabled(isMopEnable);
    }

}
