import com.github.psambit9791.wavfile.WavFile;

import edu.emory.mathcs.jtransforms.fft.DoubleFFT_1D;

import info.monitorenter.gui.chart.ITrace2D;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

public class SoundRecorder
{
		boolean 												stopCapture,clicked,signed,bendian,paused;					//toggles
		ByteArrayOutputStream 					byteArrayOutputStream;				//holds recorded audio data
		AudioFormat 										audioFormat;									//info on the type of audio stream
		TargetDataLine 									targetDataLine;								//input from microphone
		AudioInputStream 							audioInputStream;							//playback stream of recorded data
		AudioFileFormat.Type 						filetype;									//saved file format
		SourceDataLine 									sourceDataLine;								//output to speakers
		ITrace2D                             				trace;								//output to graph
		private float 									sampleRate; 								//number of samples per second
		private int 									sampleSize 	;								//bit size of a sample
		private int 									channels; 									//number of audio channels
		FloatControl 									volumeControl;								//audio stream control
		private int 									resolution;									//stride of samples to skip
		private int 									chosenResolution = 50;						//stride last set, kept while a short buffer uses 1
		private int 									winstart,winstop;							//start and stop of window
		int 													NUM_POINTS = 4096;
		byte 													displayBuffer[];							//base audio data
		int  													ampBuffer[][];								//amplitude data
		double 													freqBuffer[][];								//frequency data
		double  												frameBuffer;								//window size
		double													highMag,highFreq;							//highest detected frequency (for graphing)
		int 													numpoints;									//number of point to be graph at once
		int 													displaystate;								//sets mode to 0: time graph	  1:frequency graph


		//---------------------------------------------------------------------------------------------------
		// CONSTS
		//---------------------------------------------------------------------------------------------------
		public SoundRecorder(ITrace2D ntrace)
		{
			stopCapture = true;				//init variables for grraph
			clicked = false;
			paused = true;
			sampleRate = 44100.0f;
			sampleSize = 16;
			channels = 1;
			signed = true;
			bendian = false;
			trace = ntrace;
			resolution = 50;
			numpoints = 0;
			displaystate = 0;
		}
		public SoundRecorder(ITrace2D ntrace,float srate, int sSize, int chan, boolean sign, boolean bigEndian)
		{
			stopCapture = true;
			clicked = false;
			paused = true;
			sampleRate = srate;
			sampleSize = sSize;
			channels = chan;
			signed = sign;
			bendian = bigEndian;
			trace = ntrace;
			resolution = 50;
			displaystate = 0;
		}


		//---------------------------------------------------------------------------------------------------
		// Misc. Functions
		//---------------------------------------------------------------------------------------------------
		public void setResolution(int newres)
		{
			resolution = newres;
			chosenResolution = newres;
			trace.removeAllPoints();
		}
		public void newRecord()
		{
			trace.removeAllPoints();
		}
		public int getNumPoints()
		{
			return numpoints;
		}

		//---------------------------------------------------------------------------------------------------
		// Capture, play back, and saving functions
		//---------------------------------------------------------------------------------------------------

			/*
 				Records audio from microphone and graphs it
 				Sets flags and then spawns threads to handle capturing data and graphing
			*/
			public void captureAudio()
			{
				try
				{
					// The line is opened and started only on the first call. Later calls reuse it,
					// drop what it gathered since the last recording, and spawn new threads.
					if(!clicked)
					{
							audioFormat = getAudioFormat();
							DataLine.Info dataLineInfo = new DataLine.Info(TargetDataLine.class,audioFormat);
							targetDataLine = (TargetDataLine) AudioSystem.getLine(dataLineInfo);
							targetDataLine.open(audioFormat);
							targetDataLine.start();
							clicked = true;
					}
					targetDataLine.flush();
					resolution = chosenResolution;
					newRecord();
					Thread captureThread = new Thread(new CaptureThread());
					captureThread.start();
					// Only one display thread runs, chosen by displaystate at the moment of the
					// call.
					if(displaystate == 0)
					{
						Thread displayThread = new Thread(new DisplayThread());
						displayThread.start();
					}
					else if( displaystate == 1)
					{
						Thread displayFreqThread = new Thread(new DisplayFreqThread());
						displayFreqThread.start();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.exit(0);
				}
			}

			/*
				Plays back recorded audio from gathered bytestream using audioFormat
			*/
			public void playAudio()
			{
				try
				{
					paused = false;
					byte audioData[] = byteArrayOutputStream.toByteArray();
					InputStream byteArrayInputStream = new ByteArrayInputStream(audioData);
					// The length is in frames. For example, 88200 bytes of 16-bit mono is 2-byte
					// frames, giving 44100 frames.
					audioInputStream = new AudioInputStream(byteArrayInputStream,audioFormat,audioData.length/audioFormat.getFrameSize());
					DataLine.Info dataLineInfo = new DataLine.Info(SourceDataLine.class,audioFormat);
					sourceDataLine = (SourceDataLine) AudioSystem.getLine(dataLineInfo);
					sourceDataLine.open(audioFormat);
					sourceDataLine.start();
					Thread playThread = new Thread(new PlayThread());
					playThread.start();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					System.exit(0);
				}
			}

			/*
				Save the recorded audio to a file and scales it back to original input
			*/
			public void saveAudio(String fname)
			{
					try
					{
						byte audioData[] = byteArrayOutputStream.toByteArray();
						int numFrames = getNumFrames(audioData);
						// This writes the raw integer samples, not the scaled doubles, so the file
						// keeps the captured values.
						int[][] amplitudeData =  getUnscaledAmplitude(audioData,audioFormat.getChannels());
						WavFile outfile = WavFile.newWavFile(new File(fname),audioFormat.getChannels(), numFrames, audioFormat.getSampleSizeInBits(), (long)audioFormat.getSampleRate());
						outfile.writeFrames(amplitudeData, numFrames);
						outfile.close();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
			}


			/*
				Returns number of frames of the raw audio data based on channel size and sample rate
			*/
			public int getNumFrames(byte buffer[])
			{
				// For example, 88200 bytes of 16-bit mono gives 88200/1/2 = 44100 frames. Sizes
				// other than 8 or 16 only print a message and are counted as 8-bit.
				int numframe = buffer.length / audioFormat.getChannels();
				if(audioFormat.getSampleSizeInBits() == 16)
					numframe /= 2;
				else if(audioFormat.getSampleSizeInBits() != 8)
					System.out.println("Sample size but be 8 or 16 bits.");
				return numframe;
			}


		//---------------------------------------------------------------------------------------------------
		// THREADS
		//---------------------------------------------------------------------------------------------------

			/*
				Reads in audio from device and appends bytes to outputstream
			*/
			class CaptureThread extends Thread
			{
				byte tempBuffer[] = new byte[10000];

				public void run()
				{
					// Each capture starts a fresh stream, so earlier recordings are dropped.
					// Display threads read this field while it grows.
					byteArrayOutputStream = new ByteArrayOutputStream();
					stopCapture = false;
					try
					{
						int cnt;
						while (!stopCapture)
						{
							// read blocks until the buffer fills or the line stops. Only positive
							// counts are appended.
							if((cnt = targetDataLine.read(tempBuffer, 0, tempBuffer.length)) > 0)
							{
								byteArrayOutputStream.write(tempBuffer, 0, cnt);
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						System.exit(0);
					}
				}
			}

			/*
				Grabs bytes from bytestream and updates time graph with them
			*/
			class DisplayThread extends Thread
			{
				byte tempBuffer[] = new byte[10000];
				public void run()
				{
					int graphData[][] = null;
					int size = 0;
					int lastSize = 0;
					int count = 0;

					try
					{
						// The pause gives CaptureThread time to create the new stream and clear
						// stopCapture. If that has not happened yet, the loop below sees
						// stopCapture still true and exits at once.
						Thread.sleep(100);
					}
					catch(InterruptedException e2)
					{
						e2.printStackTrace();
					}
					try
					{
						while(!stopCapture)
						{
								size = byteArrayOutputStream.size();
								if(size > lastSize)
								{
									tempBuffer = byteArrayOutputStream.toByteArray();		//convert bytestream to map bytes
									// Only bytes added since the last pass are plotted. lastSize
									// must stay aligned to a whole frame for the conversion to
									// line up.
									tempBuffer = Arrays.copyOfRange(tempBuffer,lastSize,size);	//get new bytes and plot them
									graphData = getUnscaledAmplitude(tempBuffer,audioFormat.getChannels()); //convert audio bytes to amplitudes

										for (int j = 0; j < graphData[0].length; j+=resolution)
										{
												for (int i = 0; i < audioFormat.getChannels(); i++)
												{
													// The x value is in seconds, scaled by the stride.
													// For example, mono at 44100 Hz with resolution 50
													// puts count 882 at 882/44100*50 = 1.0 s.
													trace.addPoint(((count/audioFormat.getSampleRate())/audioFormat.getChannels())*resolution, 1.0 * graphData[i][j]); //add data to graph
													count++;
												}
										}
										lastSize = size;
								}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						System.exit(0);
					}
				}
			}

			/*
				Grabs bytes from bytestream and updates frequency graph with them
			*/
			class DisplayFreqThread extends Thread
			{
				byte tempBuffer[] = new byte[10000];
				DoubleFFT_1D fft;
				double freqs[] = null;
			  Vector<Double> buffer = new Vector<Double>();

				public void run()
				{
					int graphData[][] = null;
					Double amp[] = new Double[40000];
					double ampin[] = new double[32768];
					int size = 0;
					int lastSize = 0;
					int insize = 0;
					trace.setName("Frequency Domain");
					try
					{
						Thread.sleep(100);
					}
					catch(InterruptedException e2)
					{
						e2.printStackTrace();
					}
					try
					{
						while(!stopCapture)
						{
								size = byteArrayOutputStream.size();
								if(size > lastSize)
								{
									tempBuffer = byteArrayOutputStream.toByteArray();		//convert bytestream to map bytes
									tempBuffer = Arrays.copyOfRange(tempBuffer,lastSize,size);	//get new bytes and plot them
									graphData = getUnscaledAmplitude(tempBuffer,audioFormat.getChannels()); //convert audio bytes to amplitudes
									insize = graphData[0].length;

									// The FFT size is fixed at 32768, so one block at 44100 Hz
									// covers about 0.74 s and bins are about 1.346 Hz apart.
									fft = new DoubleFFT_1D(32768);
										for(int j = 0; j< insize; j++)
										{
											 buffer.add(graphData[0][j]*1.0);
										}
										if(buffer.size() >= 32768)
										{
												// When buffer holds more than 40000 values, toArray
												// returns a new, larger array. Only the first 32768
												// entries are read either way.
												amp = buffer.toArray(amp);
												// This removes indices 0..32767, so only what is
												// queued past 32767 stays in the buffer.
												buffer.subList(0,32768).clear();					//reset buffer

												for(int i = 0; i < 32768; i++)
												{
													ampin[i] = amp[i];
												}
												//Window and process
												ampin = windowFunction(32768,ampin);


												try
												{
													fft.realForward(ampin);
												}
												catch(ArrayIndexOutOfBoundsException e)
												{
													System.out.println("ERROR: "+Integer.toString(insize));
												}

												// realForward packs bin k as re at 2k and im at
												// 2k+1. Bin 0 and the Nyquist value share slots 0
												// and 1, so the loop starts at 1.
												for (int k = 1; k < 16384; ++k)
												{
														double re  = ampin[2*k];          	// real part
														double im  = ampin[2*k + 1];      // imaginary part
														double answer = Math.sqrt(Math.pow(re,2) + Math.pow(im,2)) / 32768.0;
														// The bin frequency assumes 44100 Hz whatever
														// audioFormat says. For example, k=10 gives about
														// 13.46 Hz, and every 10th bin under 5000 Hz (k up
														// to 3710) is plotted.
														double freq = (k*44100.00)/(1.00*32768);
														if(k%10 == 0 && freq < 5000)
														{
															trace.addPoint(freq,answer);
														}
												}
										}
										lastSize = size;
								}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						System.exit(0);
					}
				}
			}
			/**
			 * This applies a Hann window to the first length samples, and samples must hold at
			 * least that many. A length of 1 divides by zero and yields NaN.
			 */
			double[] windowFunction(int length, double[] samples) {
				 double[] answer = new double[length];

				 for (int i = 0; i < length; ++i) {
						double multiplier = 0.5 * (1 - Math.cos(2*Math.PI*i/(length-1)));
						answer[i] = multiplier * samples[i];
				 }

				 return answer;
			}

			/*
			Plays back graphed data then closes line
			*/
			class PlayThread extends Thread
			{
				byte tempBuffer[] = new byte[10000];
				// Each playback keeps its own stream and line, so a newer one doesn't share them.
				AudioInputStream stream = audioInputStream;
				SourceDataLine line = sourceDataLine;

				public void run()
				{
					try
					{
						int cnt;
						// paused is checked only after each read, so up to one 10000-byte block
						// still plays after pausing. drain then lets queued audio finish before
						// close.
						while((cnt = stream.read(tempBuffer,0,tempBuffer.length)) != -1 && !paused)
						{
							if(cnt > 0)
							{
								line.write(tempBuffer, 0, cnt);
							}
						}
						line.drain();
						line.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
						System.exit(0);
					}
				}
			}


		//---------------------------------------------------------------------------------------------------
		// Input Format
		//---------------------------------------------------------------------------------------------------
			/*
				Returns AudioFormat with current attributes(Sample Rate,size, channels, signed, and endianess)
			*/
			private AudioFormat getAudioFormat()
			{
				return new AudioFormat(sampleRate,sampleSize,channels,signed,bendian);
			}

		//---------------------------------------------------------------------------------------------------
		// Scaling functions
		//---------------------------------------------------------------------------------------------------
		/*
		Converts single byte[] of bytearrayoutputstream to integer[] to be plotted if amplitudes
		*/
		public static int[][] getUnscaledAmplitude(byte byteArray[],int numChannels)
		{
			// Each frame takes 2*numChannels bytes of 16-bit little-endian samples, and the length
			// must be a multiple of that or the inner loop reads past the end. For example, mono
			// 10000 bytes gives 5000 samples per channel.
			int [][]answer = new int[numChannels][byteArray.length/(2*numChannels)];
			int index = 0;
			for(int audioByte = 0; audioByte < byteArray.length;)
			{
				for(int channel = 0; channel < numChannels; channel++)
				{
					int low = byteArray[audioByte];
					audioByte++;
					int high= byteArray[audioByte];
					audioByte++;
					// The low byte is masked to 0..255 and the high byte keeps its sign, so bytes
					// 0x34,0x12 give 4660 and 0xFF,0xFF give -1. The range is -32768..32767.
					int sample = (high << 8) + (low & 0x00FF);
					answer[channel][index] = sample;
				}
				index++;
			}
			return answer;
		}

		/*
		Converts single byte[] of bytearrayoutputstream to integer[] to be plotted if amplitudes
		*/
		public static double[][] getScaledAmplitude(byte byteArray[],int numChannels)
		{
			// This uses the same frame layout and length rule as getUnscaledAmplitude.
			double[][] answer = new double[numChannels][byteArray.length/(2*numChannels)];
			int index = 0;
			for(int audioByte = 0; audioByte < byteArray.length;)
			{
				for(int channel = 0; channel < numChannels; channel++)
				{
					int low = byteArray[audioByte];
					audioByte++;
					int high= byteArray[audioByte];
					audioByte++;
					int sample = (high << 8) + (low & 0x00FF);
					// Dividing by 65536 rather than 32768 maps samples to -0.5..just under 0.5.
					answer[channel][index] = sample/65536.0;
				}
				index++;
			}
			return answer;
		}



		//---------------------------------------------------------------------------------------------------
		// Setting and accessing functions
		//---------------------------------------------------------------------------------------------------
			/*
				This method stops capture according to user action with the click of start button
				Also draws the current buffer if in time graph.
				No threads are needed since this is quick
			*/
			public void StopCapture()
			{
				try
				{
					setStopCapture(true);
					resolution = chosenResolution;
					displayBuffer = byteArrayOutputStream.toByteArray();
					ampBuffer =  getUnscaledAmplitude(displayBuffer,audioFormat.getChannels());

					if(displaystate == 0)
					{
						winstop = ampBuffer[0].length;
						// The window spans maxSize points, each resolution samples apart. For
						// example, 1000*50 = 50000 samples.
						numpoints = trace.getMaxSize()*resolution;
						// Buffers shorter than the trace are drawn sample by sample from the
						// start.
						if(winstop < trace.getMaxSize())
						{
							resolution = 1;
							winstart = 0;
						}
						else
						{
							winstart = winstop - numpoints;
						}
						if(winstart < 0) winstart = 0;
						redraw();
						moveWindow(0);
					}
					else if(displaystate == 1)
					{
						winstop = ampBuffer[0].length;
						numpoints = trace.getMaxSize()*resolution;
						if(winstop < trace.getMaxSize())
						{
							resolution = 1;
							winstart = 0;
						}
						else
						{
							winstart = winstop - numpoints;
						}
						if(winstart < 0) winstart = 0;
					}
				}
				catch(Exception e)
				{
					System.out.println("ERROR in stop capture: "+ displayBuffer.length);
					e.printStackTrace();
				}
			}


					/*
						converts integer array to bytearrayoutputstream
						then calls stopCapture function to scale to buffers to draw
					*/
					public void OpenFile(String path)
					{
						try
						{
							WavFile wfile = WavFile.openWavFile(new File(path));
							long numFrames= wfile.getNumFrames();
							// All frames are read into a single array as if mono. The playback and
							// display format comes from the current fields, not the file header.
							int amps[] = new int[(int)numFrames];
							wfile.readFrames(amps,(int)numFrames);
							wfile.close();
							byteArrayOutputStream = intToBytes(amps);
							audioFormat = getAudioFormat();
							StopCapture();
						}
						catch(Exception e)
						{
							System.out.println(e +" : Could not open wav file.");
						}
					}

					/*
						generate sound wave with given parameters and then convert the integers to bytes
						then call stop capture which scales and draws the wave to the graph
					*/
					public void generateSinWave(int hz, int length, int amplitude, double sampleRate)
					{
						if (byteArrayOutputStream != null) byteArrayOutputStream.reset();
						double frequency = Math.PI * 2.0 * hz;
						double t = 0;
						double deltaT = 1.0 / sampleRate;
						// A one-second table of sampleRate samples is built and then appended
						// length times, so length is in seconds.
						int amps[] = new int[(int)sampleRate];

						for(int i = 0; i < sampleRate; i++)
						{
							// The amplitude should stay within -32768..32767, since intTo2Byte
							// keeps only 16 bits.
							amps[i] = (int)(amplitude * Math.sin(frequency * t));
							t += deltaT;
						}
						try
						{
							for(int i = 0; i < length; i++)
							{
								if (byteArrayOutputStream == null) byteArrayOutputStream = intToBytes(amps);
								else
								{
									intToBytes(amps).writeTo(byteArrayOutputStream);
								}
							}
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
						// audioFormat comes from the fields, not the sampleRate argument, so both
						// must agree for correct pitch.
						audioFormat = getAudioFormat();
						StopCapture();
					}

					/*
						generate sound wave with given parameters and then convert the integers to bytes
						then call stop capture which scales and draws the wave to the graph
					*/
					public void generateCosWave(int hz, int length, int amplitude, double sampleRate)
					{
						if (byteArrayOutputStream != null) byteArrayOutputStream.reset();
						double frequency = Math.PI * 2.0 * hz;
						double t = 0;
						double deltaT = 1.0 / sampleRate;
						int amps[] = new int[(int)sampleRate];

						for(int i = 0; i < sampleRate; i++)
						{
							// This is the same as the sine table but with cosine, so it starts at
							// full amplitude.
							amps[i] = (int)(amplitude * Math.cos(frequency * t));
							t += deltaT;
						}
						try
						{
							for(int i = 0; i < length; i++)
							{
								if (byteArrayOutputStream == null) byteArrayOutputStream = intToBytes(amps);
								else
								{
									intToBytes(amps).writeTo(byteArrayOutputStream);
								}
							}
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
						audioFormat = getAudioFormat();
						StopCapture();
					}


				public ByteArrayOutputStream intToBytes(int[] array)
				{
					ByteArrayOutputStream outstream = new ByteArrayOutputStream();

					for(int i = 0; i < array.length; i++)
					{
						try
						{
							outstream.write(intTo2Byte(array[i]));
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
					}
					return outstream;
				}
				/*
					Converts single integer into two bytes then returns.
				*/
				public byte[] intTo2Byte(int value)
				{
						byte[] bytes =   new byte[2];
						bytes[1] = (byte) (value >> 8);
						bytes[0] = (byte)value;
						return bytes;
				}



		//---------------------------------------------------------------------------------------------------
		// CONTROL Graphing Window functions
		//---------------------------------------------------------------------------------------------------
				/*
						change the bounds and draws according to scroll wheel
				*/
				public void moveWindow(int offset)
				{
						// winstop is clamped to the buffer end and to at least one window, then
						// winstart follows so the window width stays numpoints.
						winstop += offset;
						if(winstop > ampBuffer[0].length) winstop = ampBuffer[0].length;
						numpoints = trace.getMaxSize()*resolution;
						if(winstop < numpoints)
						{
							winstop = numpoints;
						}
						winstart = winstop - numpoints;
						if(winstart < 0) winstart = 0;
						redrawGraph(ampBuffer,winstart,winstop);
				}
				/*
					redraws based on current mode
				*/
				public void redraw()
				{
					if(displaystate == 0) redrawGraph(ampBuffer,winstart,winstop);
					else redrawBar();

				}
				/*
					Purges time graph and re-draws amplitudes
				*/
				private void redrawGraph(int amplitudes[][],int start,int stop)
				{
					int count = start;
					trace.removeAllPoints();
					double rate = audioFormat.getSampleRate();
					if(stop > amplitudes[0].length ) stop = amplitudes[0].length;

					// count advances by resolution per channel, so with more than one channel the
					// x values run faster than the sample index.
					for(int i = start; i < stop; i += resolution)
					{
						for(int j = 0; j < audioFormat.getChannels(); j++)
						{
							trace.addPoint(count/rate, 1.0*amplitudes[j][i]);
							count+= resolution;
						}
					}
				}
				/*
					draws frequency anaylsis bar graph of current buffer
				*/
				public void redrawBar()
				{
					redrawBarGraph(ampBuffer);
				}
				/*
					Analyze the buffer and stores the highest mag and highest freqency
				*/
				private void redrawBarGraph(int amplitudes[][])
				{
					double [] amps = new double[amplitudes[0].length];
					highMag = 0;
					highFreq = 0;
					trace.removeAllPoints();

					for(int i = 0; i < amplitudes[0].length; i++)
					{
						amps[i] = amplitudes[0][i];
					}
					amps = windowFunction(amps.length,amps);
					try
					{
						// The FFT length is the whole buffer, which need not be a power of two.
						// Its frequency still assumes 44100 Hz.
						DoubleFFT_1D fft = new DoubleFFT_1D(amps.length);
						fft.realForward(amps);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						System.out.println("Error in fft");
					}
					for (int k = 1; k < amps.length/2; k++)
					{
						double re  = amps[2*k];          			// real part
						double im  = amps[2*k + 1];      			// imaginary part
						double answer = Math.sqrt(Math.pow(re,2) + Math.pow(im,2)) / amps.length;
						double freq = (k*44100.00)/(1.00*amps.length);

						if(freq < 5000)
						{
							// A point is drawn when it beats the running maximum or on every 25th
							// bin, so peaks are never skipped.
							if(answer > highMag || k % 25 == 0)
							{
								trace.addPoint(freq,answer);					//add data to graph
								if(answer > highMag)
								{
									highMag = answer;
									highFreq=freq;
								}
							}
						}
					}
					DecimalFormat df = new DecimalFormat("#.####");
					trace.setName("Frequency Distribution -  Highest: "+df.format(highMag)+" at "+df.format(highFreq)+" hz");
				}
				/*
					returns the max magnitude found in current bufffer
				*/
				public double getHighMag()
				{
					return highMag;
				}
				/*
					returns frequency of max mag found in current buffer
				*/
				public double getHighFreq()
				{
					return highFreq;
				}
				/*
					Sets the capture flag
				*/
				public void setStopCapture(boolean stop)
				{
					stopCapture = stop;
				}
				/*
					returns the size of the current buffer in frame units
				*/
				public int getAmpSize()
				{
					return ampBuffer[0].length;
				}
				/*
					Is it stopped?!?!
				*/
				public boolean isStopped()
				{
					return stopCapture;
				}
				/*
					Changes display states
					0) time domain graph
					1) freq. domain graph
				*/
				public void setState(int state)
				{
					this.displaystate = state;
				}
				/*
				  Sets flag to not play audio
				*/
				public void pauseplayback()
				{
					paused = true;
				}
				/*
					sets  new graph payload
				*/
				public void setTrace(ITrace2D newTrace)
				{
					this.trace = newTrace;
				}
}
