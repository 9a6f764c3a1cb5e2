package cz.obroria.smartterminallibrary.devices;

import cz.obroria.smartterminallibrary.printer.PrintedLine;

/**
 * What the terminal reports to its screen while it reads a card; it may call from a background
 * thread.
 */
public interface TerminalEvents {

    /**
     * id is a TextState id.
     */
    void display(int id);

    void displayLogo();

    /**
     * beeper and blink are reached from the kernel's changeGUI through Terminal.
     */
    void beeper(BeeperState beeperState);

    void blink(LedState ledState);

    void print(PrintedLine printedLine);

    void log(String tag, String msg);
}
