/*
 * Enters values into report parameter fields and counts the errors their DATA_VERIFY rules leave:
 * the monthly report's month and year, and the shift summary's shift.
 */
package un.accounts.printouts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import so.kernel.core.DataField;
import un.accounts.printouts.MonthlyReport.D_MonthlyReport;
import un.accounts.printouts.ShiftSummary.D_ShiftSummary;

class ReportParameterRulesTest {

    /**
     * Each entry clears the field's earlier errors before its rules run, so the count reflects
     * only this value.
     */
    private static int errorsAfter(DataField field, String value) {
        field.enter(value);
        return field.getErrors().size();
    }

    @Test
    void monthlyReportTakesMonthsOneToTwelveAndYearsAfter1900() {
        D_MonthlyReport form = new D_MonthlyReport();
        form.open("New");
        DataField month = form.de("MTH");
        DataField year = form.de("YEA");

        assertEquals(1, errorsAfter(month, "13"));
        assertEquals(1, errorsAfter(month, "0"));
        assertEquals(0, errorsAfter(month, "1"));
        assertEquals(1, errorsAfter(year, "1900"));
        assertEquals(0, errorsAfter(year, "1901"));
        // Blank values pass both checks, and the month's last entry leaves no error behind.
        assertEquals(0, errorsAfter(month, " "));
        assertEquals(0, errorsAfter(year, ""));
        assertEquals(List.of(), month.getErrors());
    }

    @Test
    void shiftSummaryTakesShiftsFromOne() {
        D_ShiftSummary form = new D_ShiftSummary();
        form.open("New");
        DataField shift = form.de("SFT");

        assertEquals(1, errorsAfter(shift, "0"));
        assertEquals(0, errorsAfter(shift, "1"));
    }
}
