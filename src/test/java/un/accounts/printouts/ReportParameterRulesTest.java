package un.accounts.printouts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataField;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import un.accounts.printouts.MonthlyReport.R_Month;
import un.accounts.printouts.MonthlyReport.R_Year;
import un.accounts.printouts.ShiftSummary.R_ShiftNumber;
import un.kernel.core.KDocument;

class ReportParameterRulesTest {

    /** The report's parameter form is the host's: one field with the rule attached. */
    private static DataField parameter(KDocument form, String name, Rule rule) {
        DataField field = form.add(name);
        field.addRule(rule, KernelEventConstants.DATA_VERIFY);
        return field;
    }

    private static int errorsAfter(DataField field, String value) {
        field.enter(value);
        return field.getErrors().size();
    }

    @Test
    void monthlyReportTakesMonthsOneToTwelveAndYearsAfter1900() {
        KDocument form = new KDocument("monthlyReport");
        DataField month = parameter(form, "MTH", new R_Month());
        DataField year = parameter(form, "YEA", new R_Year());

        assertEquals(1, errorsAfter(month, "13"));
        assertEquals(1, errorsAfter(month, "0"));
        assertEquals(0, errorsAfter(month, "1"));
        assertEquals(1, errorsAfter(year, "1900"));
        assertEquals(0, errorsAfter(year, "1901"));
        assertEquals(0, errorsAfter(month, " "));
        assertEquals(0, errorsAfter(year, ""));
        assertEquals(List.of(), month.getErrors());
    }

    @Test
    void shiftSummaryTakesShiftsFromOne() {
        DataField shift = parameter(new KDocument("shiftSummary"), "SFT", new R_ShiftNumber());

        assertEquals(1, errorsAfter(shift, "0"));
        assertEquals(0, errorsAfter(shift, "1"));
    }
}
