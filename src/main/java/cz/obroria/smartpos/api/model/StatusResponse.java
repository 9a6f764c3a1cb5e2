package cz.obroria.smartpos.api.model;

/**
 * Error body of the backend: the HTTP status and a message for the user.
 */
public class StatusResponse {

    /**
     * A primitive int, unlike the boxed fields elsewhere: it cannot be null and is 0 when never
     * set.
     */
    int status;
    String message;

    public StatusResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
