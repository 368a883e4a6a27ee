/*
 * Finds the processor that handles a given code, for payable or refundable documents, through one
 * shared instance created lazily under the class lock. Each lookup walks its ServiceLoader's
 * providers in order and returns the first whose supportProcessor accepts the code, so if two
 * providers accept one code, the earlier one wins.
 */
package un.accounts.payable;

import java.util.Iterator;
import java.util.ServiceLoader;

public class AWPaymentService {
	private static AWPaymentService instance;
	private ServiceLoader<PayableDocumentProcessor> payableLoader;
	private ServiceLoader<RefundableDocumentProcessor> refundableLoader;
	
	private AWPaymentService(){
		payableLoader = ServiceLoader.load(PayableDocumentProcessor.class);
		refundableLoader = ServiceLoader.load(RefundableDocumentProcessor.class);
	}
	
	public synchronized static AWPaymentService getInstance(){
		if ( instance == null){
			instance = new AWPaymentService();
		}
		return instance;
	}
	
	/**
	 * Synchronized because a ServiceLoader and its iterators are not safe for concurrent use;
	 * returns null both when no provider matches and when loading or a check throws, in which case
	 * the exception is only printed.
	 */
	public synchronized PayableDocumentProcessor getPayableProcessor(String processorCode){
		try{
			
			Iterator<PayableDocumentProcessor> processors = payableLoader.iterator();
			PayableDocumentProcessor d;
			while(processors.hasNext()){
				d = processors.next();
				if( d.supportProcessor(processorCode) ){
					return d;
				}
			}
			return null;
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}

	public synchronized RefundableDocumentProcessor getRefundableProcessor(String processorCode){
		try{
			
			Iterator<RefundableDocumentProcessor> processors = refundableLoader.iterator();
			RefundableDocumentProcessor d;
			while(processors.hasNext()){
				d = processors.next();
				if( d.supportProcessor(processorCode) ){
					return d;
				}
			}
			return null;
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}

}
