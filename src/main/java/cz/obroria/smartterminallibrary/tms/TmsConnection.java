/*
 * Holds the settings for reaching a TMS server: host, port, user name, password, two connect
 * timeouts and the InfoGeneratorContext describing this terminal. It is a plain mutable holder,
 * with a getter and a setter for each field and no logic of its own.
 */
package cz.obroria.smartterminallibrary.tms;

public class TmsConnection {

    /**
     * Both constructors assign user, host, port and pass, so these initial values are always
     * replaced before any getter can run.
     */
    private String user = "TERM000001";
    private String host = "172.25.68.43";
    private int port = 7440;
    private String pass = "aaa";
    /**
     * The timeout initial values, 2000 and 10000, stay in effect only when the five-argument
     * constructor is used.
     */
    private int connectTimeoutSession = 2000;
    private int connectTimeoutChannel = 10000;
    private InfoGeneratorContext infoGeneratorContext;

    /**
     * Leaves both connect timeouts at their defaults; the context is stored as given, without a
     * null check.
     */
    public TmsConnection(String host, int port, String user, String pass, InfoGeneratorContext infoGeneratorContext) {
        this.user = user;
        this.host = host;
        this.port = port;
        this.pass = pass;
        this.infoGeneratorContext = infoGeneratorContext;
    }

    /**
     * Same as the five-argument form, but also sets both timeouts.
     */
    public TmsConnection(String host, int port, String user, String pass, InfoGeneratorContext infoGeneratorContext, int connectTimeoutSession, int connectTimeoutChannel) {
        this.user = user;
        this.host = host;
        this.port = port;
        this.pass = pass;
        this.infoGeneratorContext = infoGeneratorContext;
        this.connectTimeoutSession = connectTimeoutSession;
        this.connectTimeoutChannel = connectTimeoutChannel;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getConnectTimeoutSession() {
        return connectTimeoutSession;
    }

    public void setConnectTimeoutSession(int connectTimeoutSession) {
        this.connectTimeoutSession = connectTimeoutSession;
    }

    public int getConnectTimeoutChannel() {
        return connectTimeoutChannel;
    }

    public void setConnectTimeoutChannel(int connectTimeoutChannel) {
        this.connectTimeoutChannel = connectTimeoutChannel;
    }

    public InfoGeneratorContext getInfoGeneratorContext() {
        return infoGeneratorContext;
    }

    public void setInfoGeneratorContext(InfoGeneratorContext infoGeneratorContext) {
        this.infoGeneratorContext = infoGeneratorContext;
    }

    /**
     * Lists every field, and renders the nested context through its own toString.
     */
    @Override
    public String toString() {
        return "TmsConnection{" +
                "user='" + user + '\'' +
                ", host='" + host + '\'' +
                ", port=" + port +
                ", pass='" + pass + '\'' +
                ", connectTimeoutSession=" + connectTimeoutSession +
                ", connectTimeoutChannel=" + connectTimeoutChannel +
                ", infoGeneratorContext=" + infoGeneratorContext +
                '}';
    }
}
