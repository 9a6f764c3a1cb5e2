/*
 * Builds a receipt in two passes from TMS parameter items. ticketRaw walks items by numeric
 * position like a small program, collecting value strings and following JUMP, CALL, RETURN and
 * END. parseRaw takes such a list and turns each string into PrintedLine objects by reading '#'
 * codes for size, alignment, substituted values and single characters. Both passes use the
 * parameters and transaction given to the constructor. Because foundEnd is static, every walk
 * shares it, including nested walks and walks of other instances.
 */
package cz.obroria.smartterminallibrary.printer;

import android.util.Log;

import cz.obroria.smartterminallibrary.tms.ParameterItem;
import cz.obroria.smartterminallibrary.tms.TmsParameters;
import cz.obroria.smartterminallibrary.transactions.Transaction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TicketGenerator {

    private static final String TAG = TicketGenerator.class.getName();
    private TmsParameters parameters;
    private Transaction transaction;
    /**
     * Set when a walk reaches an END item, so every enclosing walk stops too; each walk clears it
     * when it starts.
     */
    static boolean foundEnd = false;

    public TicketGenerator(TmsParameters parameters, Transaction transaction) {
        this.parameters = parameters;
        this.transaction = transaction;
    }

    /**
     * Walks items from startPosition upward; missing ids are skipped, so the loop only ends on END,
     * RETURN or JUMP.
     */
    public synchronized List<String> ticketRaw(int startPosition) {
        List<String> ticket = new ArrayList();
        ParameterItem item = null;

        int actualPosition = startPosition;
        foundEnd = false;
        while (!foundEnd) {
            item = parameters.getProperty(actualPosition);
            // The position advances before the type check, so a CALL or JUMP never re-reads its
            // own item, and a missing id just costs one step.
            actualPosition++;
            if (item != null) {
                switch (item.getType()) {
                    case STRING_VALUE:
                    case NUMBER_VALUE:
                    case BOOLEAN_VALUE:
                        ticket.add(item.getValue());
                        break;
                    // JUMP hands over for good: whatever the walk from the target collects ends
                    // this walk, and the items after the JUMP are never read.
                    case JUMP:
                        ticket.addAll(ticketRaw(Integer.valueOf(item.getValue())));
                        return ticket;
                    case CALL:
                        // CALL appends the target's lines and then carries on after the CALL,
                        // unless that nested walk reached END; it leaves foundEnd set, so this
                        // loop stops too. A non-numeric target throws NumberFormatException.
                        ticket.addAll(ticketRaw(Integer.valueOf(item.getValue())));
                        break;
                    // RETURN ends only the current walk and gives control back to the CALL or JUMP
                    // that started it.
                    case RETURN:
                        return ticket;
                    case GET:
                        ticket.add(item.getValue());
                        break;
                    case END:
                        foundEnd = true;
                        break;
                    default:
                        break;
                }
            }
        }
        return ticket;
    }

    public List<PrintedLine> parseRaw(List<String> raw) {
        List<PrintedLine> ticket = new ArrayList<>();
        for (String line : raw) {
            PrintedLine printedLine = parse(line);
            // Substituted values may hold '#' codes of their own, so the text is parsed again
            // until none remain. Only the text of each re-parse is kept, so size and alignment
            // come from the first parse.
            while (printedLine.getText().contains("#")) {
                PrintedLine parsed=parse(printedLine.getText());
                printedLine.setText(parsed.getText());
            }
            // Each two-character text backslash n breaks the line; the pieces before and after it
            // are printed lines of their own.
            if(printedLine.getText().contains("\\n")){
                // split drops trailing empty pieces, so the text A, break, B, break gives just two
                // lines, both with this line's alignment and size.
                String split [] = printedLine.getText().split("\\\\n");
                for(int i=0; i<split.length; i++){
                    PrintedLine splitLine =  new PrintedLine(printedLine.getAlign(),printedLine.getSize(),split[i]);
                    ticket.add(splitLine);
                }
            } else {
                ticket.add(printedLine);
            }
        }
        return ticket;
    }

    private PrintedLine parse(String input) {
        PrintedLine parsed = new PrintedLine();
        // The text before the first '#' is kept as it is. Each later piece starts with a code
        // character, and split drops trailing empty pieces.
        ArrayList<String> parsys = new ArrayList<>(Arrays.asList(input.split("#")));
        parsed.setText(parsys.get(0));
        parsed.setSize(SizeMode.NORMAL);
        for (String parameter : parsys.subList(1, parsys.size())) {
            // An empty piece, as between two adjacent '#', has no char 0 and throws.
            char par = parameter.charAt(0);
            switch (par) {
                case 'C':
                    parsed.setSize(SizeMode.COMPRESS);
                    parsed.addText(parameter.substring(1));
                    break;
                case 'B':
                    parsed.setSize(SizeMode.BOLD);
                    parsed.addText(parameter.substring(1));
                    break;
                // Example: the piece -10(5) sets LEFT alignment and appends the value of item 5,
                // padded to 10 characters.
                case '-':
                    parsed.setAlign(AlignMode.LEFT);
                    parsed.addText(parseAlign(parameter.substring(1)));
                    break;
                case '+':
                    parsed.setAlign(AlignMode.RIGHT);
                    parsed.addText(parseAlign(parameter.substring(1)));
                    break;
                case '*':
                    parsed.setAlign(AlignMode.CENTER);
                    parsed.addText(parseAlign(parameter.substring(1)));
                    break;
                case '(':
                    // The id runs from just after '(' to the first ')', and any text after ')' is
                    // appended after the value; when the item is missing, only that trailing text
                    // is added.
                    String itemID = parameter.substring(1, parameter.indexOf(')'));
                    ParameterItem item = parameters.getProperty(Integer.valueOf(itemID), transaction);
                    if (item != null) {
                        parsed.addText(item.getValue());
                    }
                    parsed.addText(parameter.substring(parameter.indexOf(')') + 1));
                    break;
                case 'x':
                    // Hex digits run up to the first space, and the space and everything after it
                    // are left out, so x41 followed by a space adds the single character A.
                    BigInteger ascii = new BigInteger(parameter.substring(1, parameter.indexOf(' ')), 16);
                    parsed.addText(String.valueOf((char) ascii.intValue()));
                    break;
                default:
                    // An unknown code drops the whole piece from the text.
                    Log.i(TAG, "Invalid value in parsys " + par);
            }
        }
        return parsed;
    }

    private String parseAlign(String input) {
        // Input such as 10(5) splits into the width 10 and the piece 5), whose digits before ')'
        // give the item id.
        String split[] = input.split("\\(");
        String itemID = split[1].substring(0, split[1].indexOf(')'));
        // With an empty or non-numeric width the value is padded to 24 instead. Padding goes on
        // the left, and a longer value is kept whole. A missing item gives an empty string in both
        // branches.
        if (split[0].length() > 0 && StringUtils.isNumeric(split[0])) {
            ParameterItem item = parameters.getProperty(Integer.valueOf(itemID), transaction);
            if (item != null) {
                //split[0]-aling cislo
                return (String.format("%1$" + Integer.valueOf(split[0]) + "s", item.getValue()));
            }
        } else {
            ParameterItem item = parameters.getProperty(Integer.valueOf(itemID), transaction);
            if (item != null) {
               // 24 sirka celeho radiku
                return (String.format("%24s", item.getValue()));
            }
        }
        return "";
    }

}
