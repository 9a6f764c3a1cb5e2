package cz.obroria.terminal.mnsp;

import cz.obroria.terminal.spdh.SpdhResponseCode;

/**
 * Operation with a monet MNSP request.
 * Enables to create simple and fast response/request models.
 */
public class MnspOperation {

    /**
     * Every create method works on a clone, leaving the header fields and raw body of this request
     * unchanged.
     */
    Mnsp request;


    public Mnsp getRequest() {
        return request;
    }

    public MnspOperation(Mnsp request){
        this.request=request;
    }

    public static MnspOperation init(Mnsp mnsp){
        return new MnspOperation(mnsp);
    }

    /**
     * Creates simple clone of the original MNSP without SPDH and sets
     * the ACK command.
     *
     * @return Mnsp ACK response
     */
    public Mnsp createACK(){
        // Clearing the SPDH makes serializeBody write only the ACK byte.
        Mnsp ack = request.clone();
        ack.setSpdh( null );
        ack.setCommand(MnspCommand.ACK);
        return ack;
    }

    public Mnsp createEOT(){
        Mnsp eot = request.clone();
        eot.setSpdh( null );
        eot.setCommand( MnspCommand.EOT );
        return eot;
    }

    /**
     * Creates response from input request with the given response code.
     *
     * @param responseCode SPDH response code
     * @return response with the given response code
     */
    public Mnsp create(SpdhResponseCode responseCode){
        // Requires the request to carry an SPDH, otherwise getSpdh returns null and this throws.
        // Tags are removed and all three flags set to '0' before the response code.
        Mnsp response = request.clone();
        response.getSpdh().removeAllTags();

        response.getSpdh().setFlag1('0');
        response.getSpdh().setFlag2('0');
        response.getSpdh().setFlag3('0');
        response.getSpdh().setResponseCode( responseCode );

        return response;
    }

    /**
     * Create response from original MNSP request
     *
     * @return Mnsp model as response
     */
    public Mnsp create(){
        // Same as create(SpdhResponseCode), but the response code is kept as cloned from the
        // request.
        Mnsp response = request.clone();
        response.getSpdh().removeAllTags();

        response.getSpdh().setFlag1('0');
        response.getSpdh().setFlag2('0');
        response.getSpdh().setFlag3('0');
        return response;
    }





}
